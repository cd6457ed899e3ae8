package com.elverel.serviceinfrastructure;

/**
 * An interface of Health Status service.
 */
public interface IHealthStatusService {

    /**
     * Gets the health status value.
     * 
     * @return
     *      The value of the health status check. 
     *      True if the service is healthy, 
     *      otherwise, false.
     */
    boolean isHealthy();
}
