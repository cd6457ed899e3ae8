package com.elverel.serviceinfrastructure;

/**
 * An interface for hosted service configuration.
 */
public interface IServiceConfiguration {

    /**
     * Gets the name of the Tableau environment
     * in which the service is executing.
     * 
     * <p>
     * Tableau environment has one or more running service. The environment
     * name is a user chosen name that is set during the deployment phase.
     * </p>    
     */
    String getEnvironmentName();
}
