package com.elverel.serviceinfrastructure;

/**
 * Interface for a class that can provide health status
 */
public interface IHealthStatusResultProvider
{
    /**
     * Interface fields are implicitly public static final.
     */
    final String DEFAULT_HEALTH_URI = "/healthstatus";

    /**
     * Gets the health status of the resource
     */
    HealthStatusResult getHealthStatus();
}
