package com.elverel.serviceinfrastructure;

/**
 * The class provides a default implementation of a resource validator.
 *
 * @param <RESOURCE_IDENTIFIER>
 *            The Identifier for the resource handled by the validator.
 *         
 * @param <RESOURCE>
 *            The type of the resource.
 *            
 * @param <RESOURCE_DATA>
 *            The type of the input data provided by the user to create
 *            a resource.
 */
public final class DefaultResourceValidator<
        RESOURCE_IDENTIFIER, 
        RESOURCE extends IResourceIdentifier<RESOURCE_IDENTIFIER>,
        RESOURCE_DATA
        > 
    implements IResourceValidator<
        RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA
        > {

    /**
     * Checks if the given resource id is valid for
     * the intended resource.
     * 
     * @param resourceId
     *          The id of the resource.
     *      
     * @returns 
     *      A Validation result identifying the resource id 
     *      is valid for the intended resource.
     */
    @Override
    public ValidationResult validateResourceId(RESOURCE_IDENTIFIER resourceId) {
        // Null is the only id this validator rejects; any non-null value passes.
        if (resourceId == null) {
            return ValidationResult.createFailureResult(
               "The identifier of the resource can not be null.");
        }
        return ValidationResult.createSuccessResult();
    }

    /**
     * Checks if the given resource id and resource is valid
     * for the intended resource.
     * 
     * @param resourceId
     *          The id of the resource.
     * 
     * @param resource
     *          The resource.
     *      
     * @returns 
     *      A Validation result identifying the resource id and resource
     *      is valid for the intended resource. If they are valid, then
     *      the updating of the resource with the resource id can proceed.
     */
    @Override
    public ValidationResult validateResource(
            RESOURCE_IDENTIFIER resourceId, RESOURCE resource) {
        ValidationResult validationResult;

        // Validate the resource id first.
        validationResult = validateResourceId(resourceId);
        if (!validationResult.isValid()) {
            return validationResult;
        }
        if (resource == null) {
            validationResult = ValidationResult.createFailureResult(
                    "The resource can not be null.");
            return validationResult;
        }
        // Compares with the id's equals; a resource whose id is null fails with a mismatch rather
        // than an exception.
        if (resourceId.equals(resource.getId())) {
            validationResult = ValidationResult.createSuccessResult();
        } else {
            validationResult = ValidationResult.createFailureResult(
                    "The identifier of the resource does not match the one "
                            + "being specified in the resource.");
        }
        return validationResult;
    }

    /**
     * Default will return success.
     * 
     * @param resourceData
     *          The data of the resource.
     *      
     * @returns 
     *      A Validation result identifying the resource data is valid for
     *      the intended resource.
     */
    @Override
    public ValidationResult validateResourceData(
        RESOURCE_DATA resourceData) {
        // Accepts any data, including null.
        return ValidationResult.createSuccessResult();
    }
}
