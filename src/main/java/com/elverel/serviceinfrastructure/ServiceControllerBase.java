package com.elverel.serviceinfrastructure;

import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base class for web service controllers. The class provides a set of 
 * commonly used members for web service controller. 
 */
public abstract class ServiceControllerBase {

    /**
     * Constructs a new instance of the ServiceControllerBase.
     */
    protected ServiceControllerBase() {
    }

    /**
     * Gets the logger to be used for the controller.
     * 
     * @return
     *      The logger to be used for the controller.
     */
    protected Logger getLogger() {
        return m_logger;
    }

    /**
     * Sets the response's status.
     * 
     * @param response
     *          An instance of http servlet response object.
     *          
     * @param status
     *          The status code.
     */
    protected void setResponse(
            final HttpServletResponse response,
            final int status) {

        response.setStatus(status);
    }

    /**
     * Sets the response's header with the given error.
     * 
     * @param response
     *          An instance of http servlet response object.
     *          
     * @param errorStatus
     *          The http error status that will be set in the response.
     *          
     * @param errorMessage
     *          The error message.
     */
    protected void setResponse(
            final HttpServletResponse response,
            final int errorStatus,
            final String errorMessage) {

        try {
            // The status is set before any body is written because the servlet API ignores status
            // changes after the response is committed.
            setResponse(response, errorStatus);

            final ServiceError error = 
                    new ServiceError(errorStatus, errorMessage);

            writeJsonToResponse(error.toString(), response);
        } catch (Exception e) {
            getLogger().error(
                    "Error while setting the error information " + 
                            "in the http servlet response object", e);
        }
    }

    
    /**
     * The helper of writing a JSON text into the controller's response object.
     * 
     * @param json
     *          The json text.
     *          
     * @param response
     *          The http servlet response object.
     * 
     * @throws IOException
     *          The exception of writing a response.
     */
    private static void writeJsonToResponse(
            final String json,
            final HttpServletResponse response) throws IOException {

          writeTextToResponse(json, 
                  CHARSET, 
                  JAVA_SCRIPT, 
                  response);
      }
    
    /**
     * The helper of writing a text of a given character encoding 
     * into the controller's response object.
     * 
     * @param text
     *          The text.
     *          
     * @param charSet
     *          The character encoding.
     *          
     * @param contentType
     *          The content-type.
     *          
     * @param response
     *          The http servlet response object.
     *   
     * @throws IOException
     *          The exception of writing a response.
     */
    private static void writeTextToResponse(
            final String text,
            final String charSet,
            final String contentType,
            final HttpServletResponse response) throws IOException {

        // Maps "utf-16" to a little-endian charset name for encoding, while the header keeps the
        // caller's charset name.
        String cs = charSet.equalsIgnoreCase("utf-16") ? "UnicodeLittle" : charSet;

        response.setHeader("Pragma", "");
        response.setHeader("Cache-Control", "private, max-age=0, must-revalidate");
        // The content length is counted in encoded bytes, not characters, so it must use the same
        // charset as the writer.
        response.setContentLength(text.getBytes(cs).length);
        response.setContentType(String.format("text/%s; charset=%s", contentType, charSet));

        final OutputStreamWriter writer = 
            new OutputStreamWriter(response.getOutputStream(), cs);
        writer.write(text);
        // Flushed but not closed, which leaves the output stream open.
        writer.flush();
    }

    /** The logger to be used for the controller. */
    private final Logger m_logger = LoggerFactory.getLogger(getClass());

    /** The character encoding to be used */
    private static final String CHARSET = "UTF-8";

    /** The content type to be used */
    private static final String JAVA_SCRIPT = "javascript";

}
