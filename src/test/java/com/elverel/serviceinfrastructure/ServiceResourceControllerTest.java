/*
 * Drives ServiceResourceController through a TestResourceService over a temporary folder and
 * checks the HTTP status set on the response for each outcome. Successful calls leave 200, a
 * missing resource gives 404, a failed validation gives 400 with the reason as JSON, and a null
 * result from create gives 204. The controller is rebuilt before each test, and two tests replace
 * it with one over a custom validator or a custom service.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletResponse;

public class ServiceResourceControllerTest {

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private TestController m_controller;

    @Before
    public void setUp() {
        // A fresh folder and service for each test also reset the id counter, so the first
        // resource created in a test gets the id "1".
        m_controller = new TestController(new TestResourceService(m_folder.getRoot().getPath()));
    }

    @Test
    public void createsGetsListsAndDeletesResources() {
        final MockHttpServletResponse response = new MockHttpServletResponse();
        final TestResource first = m_controller.create("first", response);
        // The response is shared across calls, so the 200 checked next only shows that neither
        // call changed it from the mock's default.
        m_controller.createOrUpdate("x", new TestResource("x", "second"), response);
        assertEquals(200, response.getStatus());

        assertEquals("first", m_controller.get(first.getId(), response).getText());
        // Both the generated id and "x" must appear; sets are compared because the listing order
        // follows the storage.
        assertEquals(new HashSet<>(Arrays.asList(first.getId(), "x")),
                new HashSet<>(m_controller.listKeys(Collections::emptyMap, response)));
        assertEquals(2, m_controller.list(Collections::emptyMap, response).size());

        m_controller.delete("x", response);
        assertEquals(200, response.getStatus());
        // get of a deleted id returns null and sets 404 on the response instead of throwing.
        assertNull(m_controller.get("x", response));
        assertEquals(404, response.getStatus());
    }

    @Test
    public void deleteOfUnknownIdAnswers404() {
        final MockHttpServletResponse response = new MockHttpServletResponse();
        m_controller.delete("unknown", response);
        // Deleting an id that has no resource answers 404 rather than leaving 200.
        assertEquals(404, response.getStatus());
    }

    @Test
    public void createOrUpdateWithDifferentIdsAnswers400() throws Exception {
        final MockHttpServletResponse response = new MockHttpServletResponse();
        m_controller.createOrUpdate("a", new TestResource("b", "text"), response);
        assertEquals(400, response.getStatus());
        // The error reaches the body in the same JSON shape ServiceExceptionController writes,
        // here with 400 and the default validator's message.
        assertEquals("{\"errorCode\":400,\"errorMessage\":\"The identifier of the resource does "
                + "not match the one being specified in the resource.\"}",
                response.getContentAsString());
        // Nothing was stored, because TestResourceService validates before it calls the storage.
        assertEquals(0, m_controller.listKeys(Collections::emptyMap, response).size());
    }

    @Test
    public void createOfRejectedDataAnswers400WithTheReason() throws Exception {
        // Only validateResourceData rejects, so this case tests the create path alone.
        final IResourceValidator<String, TestResource, String> validator =
                new IResourceValidator<String, TestResource, String>() {
            public ValidationResult validateResourceId(String resourceId) {
                return ValidationResult.createSuccessResult();
            }
            public ValidationResult validateResource(String resourceId, TestResource resource) {
                return ValidationResult.createSuccessResult();
            }
            public ValidationResult validateResourceData(String resourceData) {
                return ValidationResult.createFailureResult("The text can not be empty.");
            }
        };
        m_controller = new TestController(
                new TestResourceService(m_folder.getRoot().getPath(), validator));
        final MockHttpServletResponse response = new MockHttpServletResponse();

        // TestResourceService.create validates the data before storing, so the rejection surfaces
        // as a null result with 400 and the validator's reason in the body.
        assertNull(m_controller.create("", response));
        assertEquals(400, response.getStatus());
        assertEquals("{\"errorCode\":400,\"errorMessage\":\"The text can not be empty.\"}",
                response.getContentAsString());
    }

    @Test
    public void createThatGivesNoResourceAnswers204() {
        // An anonymous subclass returns null from create, showing that a missing result gives 204
        // instead of an error.
        m_controller = new TestController(new TestResourceService(m_folder.getRoot().getPath()) {
            @Override
            public TestResource create(String resourceData) {
                return null;
            }
        });
        final MockHttpServletResponse response = new MockHttpServletResponse();
        assertNull(m_controller.create("text", response));
        assertEquals(204, response.getStatus());
    }

    /** The controller as a service declares it */
    private static final class TestController
            extends ServiceResourceController<String, TestResource, String> {
        /**
         * The subclass only passes the service on, so the behavior being checked is the base
         * class's own.
         */
        TestController(TestResourceService service) {
            super(service);
        }
    }
}
