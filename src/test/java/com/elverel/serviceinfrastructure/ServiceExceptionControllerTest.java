/*
 * Checks that ServiceExceptionController writes a throwable as a JSON body with errorCode and
 * errorMessage and sets the matching status: 500 for a plain exception, and the carried code for a
 * ServiceException.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class ServiceExceptionControllerTest {

    @Test
    public void answersWithTheErrorAsJson() throws Exception {
        final ServiceExceptionController controller = new ServiceExceptionController();

        MockHttpServletResponse response = new MockHttpServletResponse();
        controller.handleThrowable(new IllegalStateException("broken"), response);
        assertEquals(500, response.getStatus());
        assertEquals("{\"errorCode\":500,\"errorMessage\":\"broken\"}",
                response.getContentAsString());

        // A fresh response is needed, since the first one already holds a status and a body.
        response = new MockHttpServletResponse();
        controller.handleThrowable(new ServiceException(409, "taken"), response);
        assertEquals(409, response.getStatus());
        assertEquals("{\"errorCode\":409,\"errorMessage\":\"taken\"}",
                response.getContentAsString());
    }
}
