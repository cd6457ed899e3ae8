package com.elverel.serviceinfrastructure;

/**
 * Interface for a class that can provide health status
 */
public interface IHealthStatusResultProvider
{
    /**
     * The default URI of the health status request.
     */
    final String DEFAULT_HEALTH_URI = "/healthstatus";

    /**
     * Gets the health status of the resource
     */
    HealthStatusResult getHealthStatus();
}
