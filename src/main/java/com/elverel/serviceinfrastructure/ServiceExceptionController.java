package com.elverel.serviceinfrastructure;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.springframework.stereotype.Component;

/**
 * Top level error handler.
 * All the unhandled server-side exceptions are processed by this class.
 * This class is used to abstract 
 * all the exception-error mapping, similar to other controllers.
 */
@Component
public final class ServiceExceptionController extends ServiceControllerBase
{
    //
    // STATE
    //
    private static final int DEFAULT_ERROR_CODE = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
    
    //
    // PUBLIC METHODS
    //
    public void handleThrowable(Throwable throwable, HttpServletResponse response)
    {
        int errorCode = DEFAULT_ERROR_CODE;
        
        // Only ServiceException carries its own code; any other throwable keeps the 500 default.
        if (throwable instanceof ServiceException)
        {
            errorCode = ((ServiceException)throwable).getErrorCode();
        }
        
        // The response status and body are set before logging, so the client gets the error even
        // if building the log text fails.
        setResponse(response, errorCode, throwable.getMessage());
        
        // Logs the message, the root cause message and the full stack trace together as one entry.
        String errorMessage = String.format("Unhandled exception was thrown in the service, error message = %s, error cause = %s, stack trace = %s",
                                            throwable.getMessage(), 
                                            ExceptionUtils.getRootCauseMessage(throwable),
                                            ExceptionUtils.getFullStackTrace(throwable));
        
        getLogger().error(errorMessage);
    }
}
