/*
 * Collects small checks of shared rules. ServiceConfiguration refuses an empty environment name,
 * resources are equal by class and id, and OperatingSystemDetector recognizes the machine the
 * tests run on.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServiceRulesTest {

    @Test
    public void configurationRejectsAnEmptyEnvironmentName() {
        final ServiceConfiguration configuration = new ServiceConfiguration();
        configuration.setEnvironmentName("production");
        assertEquals("production", configuration.getEnvironmentName());
        try {
            // The rejected value must leave the earlier name in place, so the setter checks the
            // value before it assigns it.
            configuration.setEnvironmentName("");
            throw new AssertionError("IllegalArgumentException expected");
        } catch (IllegalArgumentException e) {
            assertEquals("production", configuration.getEnvironmentName());
        }
    }

    @Test
    public void resourcesAreEqualByClassAndId() {
        final TestResource resource = new TestResource("a", "one");
        assertEquals(resource, new TestResource("a", "two"));
        assertEquals(resource.hashCode(), new TestResource("a", "two").hashCode());
        assertNotEquals(resource, new TestResource("b", "one"));
        // An anonymous subclass with the same id is not equal, so equals compares the exact class
        // rather than using instanceof.
        assertNotEquals(resource, new TestResource("a", "one") { });
        assertNotEquals(resource, null);
    }

    @Test
    public void detectsThisLinuxMachine() {
        // These checks expect the tests to run on Linux and fail on any other system.
        assertTrue(OperatingSystemDetector.isUnix());
        assertFalse(OperatingSystemDetector.isWindows());
        assertFalse(OperatingSystemDetector.isMac());
        assertFalse(OperatingSystemDetector.isSolaris());
    }
}
