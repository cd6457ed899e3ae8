package com.elverel.serviceinfrastructure;

import javax.servlet.http.HttpServletResponse;

/**
 * The exception that is thrown when a service operation fails. It carries the
 * HTTP status code that ServiceExceptionController sends to the client.
 */
public class ServiceException extends RuntimeException {

    // 
    // Construction
    // 

    /**
     * Creates a new instance with the given message and the internal server
     * error code.
     * 
     * @param message
     *          The error message.
     */
    public ServiceException(String message) {
        // With only a message, the client gets 500.
        this(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, message);
    }

    /**
     * Creates a new instance with the given message and cause, and the
     * internal server error code.
     * 
     * @param message
     *          The error message.
     *          
     * @param cause
     *          The exception that caused this one.
     */
    public ServiceException(String message, Throwable cause) {
        // A cause also gives 500; no constructor takes both a code and a cause.
        super(message, cause);
        m_errorCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
    }

    /**
     * Creates a new instance with the given error code and message.
     * 
     * @param errorCode
     *          The HTTP status code to be sent to the client.
     *          
     * @param message
     *          The error message.
     */
    public ServiceException(int errorCode, String message) {
        // The code is not checked. Any int is kept and sent as the response status as given.
        super(message);
        m_errorCode = errorCode;
    }

    //
    // Properties
    //

    /**
     * Gets the HTTP status code to be sent to the client.
     */
    public int getErrorCode() {
        return m_errorCode;
    }

    // 
    // Member variables
    // 

    /** The HTTP status code to be sent to the client */
    private final int m_errorCode;
}
