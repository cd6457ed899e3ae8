/*
 * Checks the health status pieces. The controller maps the service's isHealthy answer to SUCCESS
 * or FAILURE, and each result factory carries a fixed status code and status, plus, for an
 * exception, its message and details.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class HealthStatusTest {

    @Test
    public void controllerAnswersTheServiceHealth() {
        final MockHttpServletResponse response = new MockHttpServletResponse();
        // The same response is reused because only the returned status is checked here, not the
        // response code.
        assertEquals(HealthStatus.SUCCESS,
                new HealthStatusController(() -> true).getHealthStatus(response).getStatus());
        assertEquals(HealthStatus.FAILURE,
                new HealthStatusController(() -> false).getHealthStatus(response).getStatus());
    }

    @Test
    public void resultsCarryTheirCodeAndStatus() {
        final HealthStatusResult ok = HealthStatusResult.ok();
        assertEquals(200, ok.getStatusCode());
        assertEquals(HealthStatus.SUCCESS, ok.getStatus());
        // The JSON form lists properties alphabetically, with an empty details string and the
        // timestamp as epoch milliseconds, so the expected text is built from the result's own
        // timestamp.
        assertEquals("{\"details\":\"\",\"message\":\"OK\",\"status\":\"SUCCESS\",\"statusCode\":200,"
                + "\"timestamp\":" + ok.getTimestamp().getTime() + "}", ok.toString());

        final HealthStatusResult initializing = HealthStatusResult.initializing();
        // Initializing counts as a failure but carries 503 rather than 500.
        assertEquals(503, initializing.getStatusCode());
        assertEquals(HealthStatus.FAILURE, initializing.getStatus());

        final HealthStatusResult failed = HealthStatusResult.valueOf(new IllegalStateException("down"));
        assertEquals(500, failed.getStatusCode());
        assertEquals(HealthStatus.FAILURE, failed.getStatus());
        assertEquals("down", failed.getMessage());
        // Only the start of the details is checked: the exception's class name and message.
        assertTrue(failed.getDetails().startsWith("java.lang.IllegalStateException: down"));
    }
}
