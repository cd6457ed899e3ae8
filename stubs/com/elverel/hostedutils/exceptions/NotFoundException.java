// Stand-in: a small replacement for the not-found exception of a utility library that can't be
// had here.
package com.elverel.hostedutils.exceptions;

/**
 * The exception that is thrown when something that is looked up is not found.
 */
public class NotFoundException extends RuntimeException {

    /**
     * Creates a new instance with the given message.
     * 
     * @param message
     *          The error message.
     */
    public NotFoundException(String message) {
        super(message);
    }
}
