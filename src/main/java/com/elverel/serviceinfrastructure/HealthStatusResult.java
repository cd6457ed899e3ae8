package com.elverel.serviceinfrastructure;

import com.google.common.base.Preconditions;
import com.elverel.hostedutils.JsonHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

/**
 * The class represents the result of Health Status request.
 */
public final class HealthStatusResult {

    // Constructor
    // 
    
    /**
     * Default constructor of the HealthStatus class.
     * Use it when deserialize HealthStatus object.
     */
    public HealthStatusResult() { }

    /**
     * Constructor of the HealthStatusResult class. 
     * 
     * @param statusCode
     *           The status code of the health
     * @param message
     *           The status message of the health
     * @param details
     *           The details of the health
     */
    public HealthStatusResult(
        final int statusCode, final String message, final String details) {
        // The timestamp is taken when the result is constructed, not when it is serialized.
        m_timestamp = new Date();
        m_statusCode = statusCode;
        m_message = message;
        m_details = details;
        // Only code 200 counts as success; for example 503 from initializing() and 500 from
        // valueOf() both map to FAILURE.
        m_status = (statusCode == HttpServletResponse.SC_OK) ?
                HealthStatus.SUCCESS : HealthStatus.FAILURE;
    }

    /**
     * Constructor of the HealthStatusResult class.
     * 
     * @param status 
     *          The status of the health
     */
    public HealthStatusResult(final HealthStatus status) {
        setStatus(status);
    }

    /**
     * Constructs a failure HealthStatus with exception information.
     * 
     * @param ex 
     *          An Exception
     */
    public static HealthStatusResult valueOf(final Throwable ex) {
        final StringWriter stringWriter = new StringWriter();
        // The full stack trace becomes the details text, and the message may be null when the
        // exception has none.
        ex.printStackTrace(new PrintWriter(stringWriter));
        return new HealthStatusResult(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                ex.getMessage(), stringWriter.toString());
    }

    /**
     * Creates a result describing the initializing state.
     */
    public static HealthStatusResult initializing() {
        return new HealthStatusResult(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
                "UNAVAILABLE", "INITIALIZING");
    }

    /**
     * Creates a result describing the ok state.
     */
    public static HealthStatusResult ok() {
        return new HealthStatusResult(HttpServletResponse.SC_OK, "OK", "");
    }

    //
    // Properties
    //
    
    /**
     * Sets the status of the health status request.
     */
    public void setStatus(HealthStatus status) {
        m_status = status;
    }
    
    /**
     * Gets the health status of the health status request.
     */
    public HealthStatus getStatus() {
        return m_status;
    }
    
    /**
     * Gets the status code of the health status request.
     */
    public int getStatusCode() {
        return m_statusCode;
    }

    /**
     * Sets the status code of the health status request.
     */
    public void setStatusCode(int value) {
        // Setters reject zero, negative and null values, but the constructors assign fields
        // directly and skip these checks.
        Preconditions.checkArgument(value > 0, "status code must be positive.");
        m_statusCode = value;
    }

    /**
     * Gets the message of the health status request.
     */
    public String getMessage() {
        return m_message;
    }

    /**
     * Sets the message of the health status request.
     */
    public void setMessage(String value) {
        Preconditions.checkNotNull(value, "message cannot be null");
        m_message = value;
    }

    /**
     * Gets the details of the health status request.
     */
    public String getDetails() {
        return m_details;
    }

    /**
     * Sets the details of the health status request.
     */
    public void setDetails(String value) {
        Preconditions.checkNotNull(value, "details cannot be null");
        m_details = value;
    }

    /**
     * Gets the timestamp of the health status request was issued.
     */
    public Date getTimestamp() {
        return m_timestamp;
    }

    /**
     * Sets the time stamp of the health status request was issued.
     */
    public void setTimestamp(Date value) {
        Preconditions.checkNotNull(value, "time stamp cannot be null");
        m_timestamp = value;
    }

    //
    // Overrides
    //

    /**
     * Get the JSON string of the HealthStatusResult object
     */
    @Override
    public String toString() {
        // The JSON comes from the getters, so a result built from a status alone serializes with
        // null fields.
        return JsonHelper.objectToJsonString (this);
    }

    // 
    // Member variables
    // 
    
    /** 
     * The status of the health status request. 
     */
    private HealthStatus m_status;
    
    /**
     * The status code of the health status request.
     */
    private int m_statusCode;

    /**
     * The message of the health status request.
     */
    private String m_message;

    /**
     * The details of the health status request.
     */
    private String m_details;

    /**
     * The timestamp of the health status request was issued.
     */
    private Date m_timestamp;
}
