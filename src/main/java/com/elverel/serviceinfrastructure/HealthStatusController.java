package com.elverel.serviceinfrastructure;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The controller class for Health Status requests.
 */
@Component
public final class HealthStatusController extends ServiceControllerBase {

    /**
     * Constructor of the HealthStatusController class.
     * 
     * @param healthStatusService
     *          An instance of health status service.
     */
    @Autowired
    public HealthStatusController(final IHealthStatusService healthStatusService) {
        m_healthStatusService = healthStatusService;
    }

    /**
     * Gets the health status of the service.
     * 
     * <p> Returns "1" (shorthand for OK:RUNNING), 
     * for the health status of the service if the service is up and
     * running; otherwise, responds with "0" (shorthand for FAIL:NOT RUNNING).
     * </p>
     * 
     * @param servletResponse
     *          An instance of http servlet response object.
     * 
     * @return
     *      The health status of the service.
     */
    public HealthStatusResult getHealthStatus(
            final HttpServletResponse servletResponse) {
        
        // The response parameter is not used; only the service's boolean result picks the status.
        final HealthStatus healthStatus = m_healthStatusService.isHealthy() ?
                HealthStatus.SUCCESS : HealthStatus.FAILURE;

        // This constructor sets only the status, so the status code, message, details and
        // timestamp stay at their defaults (0 and null).
        return new HealthStatusResult(healthStatus);
    }

    /** Health status service */
    private final IHealthStatusService m_healthStatusService;
}
