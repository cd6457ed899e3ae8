package com.elverel.serviceinfrastructure;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.elverel.hostedutils.JsonHelper;

/**
 * Represents the error object returned to the client in case of an error.
 * The HTTP status code indicates the category of the error, and the payload
 * of the response contains the information on error code and error message.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ServiceError
{
    //
    // STATE
    //
    private int m_errorCode;
    /**
     * Null when unset; the NON_NULL inclusion rule then drops it from the JSON payload, while the
     * int code is always written.
     */
    private String m_errorMessage;
    
    //
    // CONSTRUCTION
    //
    public ServiceError()
    {
    }

    public ServiceError(int errorCode,
                        String errorMessage)
    {
        setErrorCode(errorCode);
        setErrorMessage(errorMessage);
    }
    
    //
    // PUBLIC METHODS
    //
    public int getErrorCode()
    {
        return m_errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        m_errorCode = errorCode;
    }

    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        m_errorMessage = errorMessage;
    }

    @Override
    public String toString()
    {
        return toJsonString();
    }

    /**
     * Serializes this object through JsonHelper, so toString and the JSON body give the same text.
     */
    public String toJsonString()
    {
        return JsonHelper.objectToJsonString(this);
    }
}
