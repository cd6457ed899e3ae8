package com.elverel.serviceinfrastructure;

/**
 * Interface for a validator that validates resources.
 *
 * @param <RESOURCE_IDENTIFIER>
 *            The Identifier for the resource handled by the validator.
 *         
 * @param <RESOURCE>
 *            The type of the resource being operated on by the service.
 *            
 * @param <RESOURCE_DATA>
 *            The type of the data used to create or update a resource.
 */
public interface IResourceValidator<
        RESOURCE_IDENTIFIER, 
        RESOURCE extends IResourceIdentifier<RESOURCE_IDENTIFIER>,
        RESOURCE_DATA
        > {

    /**
     * Checks if the given resource id is valid value for
     * the intended resource.
     * 
     * @param resourceId
     *          The id of the resource.
     *      
     * @returns 
     *      A Validation result identifying the resource id 
     *      is valid for the intended resource.
     */
    ValidationResult validateResourceId(RESOURCE_IDENTIFIER resourceId);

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
    ValidationResult validateResource(
            RESOURCE_IDENTIFIER resourceId, RESOURCE resource);

    /**
     * Checks if the given resource data are valid for the resource that will 
     * be created with this data.
     * 
     * @param resourceData
     *          The data of the resource.
     *      
     * @returns 
     *      A Validation result identifying the resource data is valid for
     *      the intended resource.
     */
    ValidationResult validateResourceData(RESOURCE_DATA resourceData);
}
