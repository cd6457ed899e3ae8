package com.elverel.serviceinfrastructure;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.elverel.hostedutils.exceptions.NotFoundException;

/**
 * A class that contains settings that describe the hosted service environment.
 * 
 * <p>
 * The class provides access to predefined Tableau hosted service settings.
 * </p>
 */
public final class ServiceEnvironmentSettings {
    /**
     * Gets the directory where data, logs and other files related
     * to the service should be located.
     * 
     * <p>
     * The directory is defined through the following system property:
     * tableau.datadirectory.
     * </p>
     * 
     * @return
     *      The directory where data, logs and other files related
     *      to the service should be located.
     * 
     * @throws ServiceException
     *      If the directory name is not defined in the system properties.
     */
    public static String getTableauDataDirectory() {
        final String tableauDataDirectory = System.getProperty(
                SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY
                );
        // An empty property is treated the same as a missing one.
        if (Strings.isNullOrEmpty(tableauDataDirectory)) {
            final String errorMessage = 
                    String.format("The Service environment settings is "
                            + "invalid, the JAVA system property: %s is not "
                            + "defined",
                            SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY);
            throw new ServiceException(errorMessage);
        }
        return tableauDataDirectory;
    }

    /**
     * Calculates the name of a directory where the service's data should be 
     * located.
     * 
     * @param serviceCollectionName
     *          The Service collection name the service belongs to, 
     *          For example, "tableauserver".
     *          
     * @param serviceName
     *          The name of the Service, 
     *          For example, "permissions".
     */
    public static String calculateServiceDirectory(
            final String serviceCollectionName,
            final String serviceName) {
        Preconditions.checkNotNull(serviceName, "serviceName cannot be null");

        String directory = getTableauDataDirectory();
        // A null or empty collection name is left out, for example data "/d" with service "perm"
        // gives "/d/perm", not "/d//perm".
        if (!Strings.isNullOrEmpty(serviceCollectionName)) {
            directory += "/";
            directory += serviceCollectionName;
        }
        directory += "/";
        directory += serviceName;
        return directory;
    }

    /**
     * Calculates the full name of the service's configuration file.
     * 
     * <p>
     * By default, each service has its own configuration file 
     * that is located in the following location: 
     * 
     *    <tableau data directory>/<service name>/config/<service name>config.yml.
     *    
     * Below is the description of each part of the full name:
     *   
     * 1. <tableau data directory> - is the directory value returned by the method
     *    "getTableauDataDirectory()".
     * 
     * 2. <service name> - is the name of the service.
     * 
     * </p>
     * 
     * <p>
     * For example, if the value of <tableau data directory> is 'd:\HostedServices'
     * and <service name> is 'mediaencoding', then the full configuration file
     * name will be: 'd:\HostedServices\mediaencoding\config\mediaencodingconfig.yml'
     * </p>
     * 
     * @param serviceCollectionName
     *          The Service collection name the service belongs to, 
     *          For example, "tableauserver".
     *          
     * @param serviceName         
     *          The name of the Service.
     */
    public static String calculateServiceConfigurationFilePath(
            final String serviceCollectionName,
            final String serviceName) {
        // The service name doubles as the component name, for example
        // "/d/tc/svc/config/svcconfig.yml".
        return calculateComponentConfigurationFilePath(serviceCollectionName, serviceName, serviceName);
    }

    /**
     * 
     * Calculates the full name of the component's configuration file.
     * 
     * The component needs to exist inside the encampassing service.
     * In other words, a configuration file is calculated based on the 
     * encampassing service folder.
     * 
     * <p>
     * By default, each service has its own configuration file 
     * that is located in the following location: 
     * 
     *    <tableau data directory>/<service name>/config/<service name>config.yml.
     *    
     * Below is the description of each part of the full name:
     *   
     * 1. <tableau data directory> - is the directory value returned by the method
     *    "getTableauDataDirectory()".
     * 
     * 2. <service name> - is the name of the service.
     * 
     * </p>
     * 
     * <p>
     * For example, if the value of <tableau data directory> is 'd:\HostedServices'
     * and <service name> is 'mediaencoding', then the full configuration file
     * name will be: 'd:\HostedServices\mediaencoding\config\mediaencodingconfig.yml'
     * </p>
     * 
     * @param serviceCollectionName
     *          The Service collection name the service belongs to, 
     *          For example, "tableauserver".
     *          
     * @param serviceName         
     *          The name of the Service.
     *          
     * @param componentName
     *          The name of the component.
     */
    public static String calculateComponentConfigurationFilePath(
            final String serviceCollectionName,
            final String serviceName,
            final String componentName) {
        Preconditions.checkNotNull(componentName, "componentName cannot be null");

        // Get service configuration file state.
        // If set in System properties, directly compose an configuration file
        // name based on the config foler and componentName
        String configurationFilePath = System.getProperty(SYSTEM_PROPERTY_CONFIG_DIR);
        // When "config.dir" is set, it replaces the whole service directory path and serviceName
        // is not needed.
        if (configurationFilePath == null) {
            // service name can be null when used by configurationFilePath above.
            Preconditions.checkNotNull(serviceName, "serviceName cannot be null");
            // Throws ServiceException if the data directory property is not defined.
            configurationFilePath = calculateServiceDirectory(serviceCollectionName, serviceName);
            configurationFilePath += "/";
            configurationFilePath += CONFIGURATION_DIRECTORY_NAME;
        }

        configurationFilePath += "/";
        configurationFilePath += componentName;
        // The suffix is appended with no dot, for example component "svc" gives "svcconfig.yml".
        configurationFilePath += CONFIGURATION_FILE_EXTENSION;

        return configurationFilePath;
    }

    /**
     * Gets the JMX remote port number.
     */
    public static String getJmxPort() {
        final String jmxPort = System.getProperty(SYSTEM_PROPERTY_JMX_PORT);
        if (Strings.isNullOrEmpty(jmxPort)) {
            // A missing or empty property throws NotFoundException, not ServiceException.
            throw new NotFoundException(
                    "Environment setting for JMX port is not provided"
                    );
        }
        return jmxPort;
    }

    /**
     * Return the Fully Qualified Name for components within this service.
     */
    public static String getServiceFQN(
        final String serviceCollectionName,
        final String serviceName) {
        Preconditions.checkNotNull(serviceName, "serviceName cannot be null");

        final String fqn = (Strings.isNullOrEmpty(serviceCollectionName))
                               ? serviceName
                               : serviceCollectionName + '-' + serviceName;
        // Lowercased after joining, for example "TS" and "Perm" give "ts-perm".
        return fqn.toLowerCase();
    }

    // 
    // Defaults
    // 
    
    /**
     * Defines a private constructor to prevent the class from being instantiated.
     */
    private ServiceEnvironmentSettings() {
    }

    // 
    // Constants
    // 

    /** The system property to indicate tableau data directory */
    private static final String SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY
            = "tableau.datadirectory";

    /** The system property to indicate service configuration file override */
    private static final String SYSTEM_PROPERTY_CONFIG_DIR
            = "config.dir";

    /** The system property to indicate the JMX Port */
    private static final String SYSTEM_PROPERTY_JMX_PORT
            = "com.sun.management.jmxremote.port";

    /** Name of the directory that contains a service's configuration file */
    private static final String CONFIGURATION_DIRECTORY_NAME = "config";

    /** File extension of the service's configuration file */
    private static final String CONFIGURATION_FILE_EXTENSION = "config.yml";
}
