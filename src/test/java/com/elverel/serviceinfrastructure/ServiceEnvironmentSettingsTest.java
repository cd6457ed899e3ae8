/*
 * Checks how ServiceEnvironmentSettings derives paths and values from system properties: the data
 * directory, the service and configuration paths, the JMX port and the service name. Every
 * property is cleared after each test, so a value set in one test never reaches another.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.elverel.hostedutils.exceptions.NotFoundException;

public class ServiceEnvironmentSettingsTest {

    private static final String DATA_DIRECTORY = "tableau.datadirectory";
    private static final String CONFIG_DIR = "config.dir";
    private static final String JMX_PORT = "com.sun.management.jmxremote.port";

    @After
    public void clearProperties() {
        System.clearProperty(DATA_DIRECTORY);
        System.clearProperty(CONFIG_DIR);
        System.clearProperty(JMX_PORT);
    }

    @Test(expected = ServiceException.class)
    public void dataDirectoryMustBeSet() {
        // Without the data directory property, deriving a service directory must throw
        // ServiceException.
        ServiceEnvironmentSettings.calculateServiceDirectory("tc", "svc");
    }

    @Test
    public void calculatesDirectoriesAndConfigurationPaths() {
        System.setProperty(DATA_DIRECTORY, "/d");
        assertEquals("/d", ServiceEnvironmentSettings.getTableauDataDirectory());
        assertEquals("/d/tc/svc", ServiceEnvironmentSettings.calculateServiceDirectory("tc", "svc"));
        // An empty first part is dropped without a doubled slash: "/d" with "" and "svc" gives
        // "/d/svc".
        assertEquals("/d/svc", ServiceEnvironmentSettings.calculateServiceDirectory("", "svc"));
        // The file name is the service name followed by "config.yml", inside a config folder under
        // the service directory.
        assertEquals("/d/tc/svc/config/svcconfig.yml",
                ServiceEnvironmentSettings.calculateServiceConfigurationFilePath("tc", "svc"));

        System.setProperty(CONFIG_DIR, "/etc/svc");
        // Once config.dir is set it replaces the derived directory and a null middle argument is
        // accepted: "part" gives partconfig.yml directly under /etc/svc.
        assertEquals("/etc/svc/partconfig.yml",
                ServiceEnvironmentSettings.calculateComponentConfigurationFilePath("tc", null, "part"));
    }

    @Test
    public void readsTheJmxPortAndTheServiceName() {
        try {
            ServiceEnvironmentSettings.getJmxPort();
            throw new AssertionError("NotFoundException expected");
        } catch (NotFoundException e) {
            // Without the JMX property, getJmxPort throws NotFoundException with exactly this
            // message.
            assertEquals("Environment setting for JMX port is not provided", e.getMessage());
        }
        System.setProperty(JMX_PORT, "9010");
        assertEquals("9010", ServiceEnvironmentSettings.getJmxPort());

        // Both parts are lowercased and joined with a hyphen; a null prefix leaves just the
        // lowercased name.
        assertEquals("ts-perm", ServiceEnvironmentSettings.getServiceFQN("TS", "Perm"));
        assertEquals("perm", ServiceEnvironmentSettings.getServiceFQN(null, "Perm"));
    }
}
