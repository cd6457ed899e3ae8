package com.elverel.serviceinfrastructure;

/**
 * Represents the result of the service data validation.
 */
public final class ValidationResult
{
    //
    // STATE
    //
    private final boolean m_valid;
    /**
     * Not final, since only the failure constructor sets it; it stays null on success results.
     */
    private String m_reason;

    //
    // PUBLIC METHODS
    //
    /**
     * Creates a success result object of the resource validation.
     * @return success result
     */
    public static ValidationResult createSuccessResult()
    {
        // Success results carry no reason, so getReason returns null for them.
        return new ValidationResult(true);
    }

    /**
     * Creates a failure result object of the resource validation.
     * @param reason reason for failure
     * @return failure result
     */
    public static ValidationResult createFailureResult(String reason)
    {
        // The reason is stored as given, and a null reason is kept as null.
        return new ValidationResult(false, reason);
    }

    /**
     * Gets a value indicating whether the represented result is valid or not.
     * @return true if the result is valid
     */
    public boolean isValid()
    {
        return m_valid;
    }

    /**
     * Gets the reason for failure of the validation.
     * @return reason for failure
     */
    public String getReason()
    {
        return m_reason;
    }

    //
    // PRIVATE METHODS
    //
    private ValidationResult(boolean valid)
    {
        m_valid = valid;
    }

    /**
     * Both constructors are private, so instances come only from the two factories and valid is
     * true only on success results.
     */
    private ValidationResult(boolean valid, String reason)
    {
        m_valid = valid;
        m_reason = reason;
    }
}
