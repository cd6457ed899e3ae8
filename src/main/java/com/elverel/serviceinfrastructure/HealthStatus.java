package com.elverel.serviceinfrastructure;

/**
 * An enum to represent different Health statuses.
 */
public enum HealthStatus
{
    /**
     * The health status is success.
     */
    SUCCESS
    {
        // SUCCESS maps to 1 and FAILURE to 0, the numeric form of the health status.
        public int toValue() 
        { 
            return 1; 
        }
    },

    /**
     * The health status is failure.
     */
    FAILURE
    {
        public int toValue() 
        { 
            return 0; 
        }
    };

    /**
     * Gets the value of the health status.
     */
    public abstract int toValue();
}
