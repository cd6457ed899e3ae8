/*
 * Checks that the validation helpers of AbstractResourceService follow DefaultResourceValidator.
 * The throwing variants raise ServiceException with code 500, while the try variants return a
 * result that carries the reason.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbstractResourceServiceTest {

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void validatesThroughTheValidator() {
        final TestResourceService service = new TestResourceService(m_folder.getRoot().getPath());

        assertFails(() -> service.validateResourceId(null));
        assertFails(() -> service.validateResource("a", null));
        // A resource whose id differs from the given id fails, and so does a resource with no id
        // at all.
        assertFails(() -> service.validateResource("a", new TestResource("b", "text")));
        assertFails(() -> service.validateResource("a", new TestResource(null, "text")));

        service.validateResourceId("a");
        service.validateResource("a", new TestResource("a", "text"));
        service.validateResourceData("text");
        // The default validator accepts any resource data, null included.
        assertTrue(service.tryValidateResourceData(null).isValid());

        assertEquals("The identifier of the resource can not be null.",
                service.tryValidateResourceId(null).getReason());
        assertEquals("The resource can not be null.",
                service.tryValidateResource("a", null).getReason());
    }

    private static void assertFails(Runnable validation) {
        try {
            validation.run();
            fail("ServiceException expected");
        } catch (ServiceException e) {
            // Each failing validation must raise ServiceException carrying 500; any other
            // exception type escapes the catch and fails the test.
            assertEquals(500, e.getErrorCode());
        }
    }
}
