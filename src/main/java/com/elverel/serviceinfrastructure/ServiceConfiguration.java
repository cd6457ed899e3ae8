package com.elverel.serviceinfrastructure;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * The class provides an implementation of a service configuration.
 */
public class ServiceConfiguration 
    implements IServiceConfiguration {

    /**
     * Sets the environment name.
     * 
     * @param environmentName
     *          The environment name.
     */
    public void setEnvironmentName(String environmentName) {
        // Null and empty names are rejected, but the getter returns null until this setter is
        // called.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(environmentName), 
                "The environment name can not be null or empty.");
        m_environmentName = environmentName;
    }

    //
    // IServiceConfiguration Members
    //
    
    @Override
    public String getEnvironmentName() {
        return m_environmentName;
    }

    // 
    // Member variables
    // 

    /** The name of Tableau environment */
    private String m_environmentName;
}
