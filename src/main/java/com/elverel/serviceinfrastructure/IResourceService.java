package com.elverel.serviceinfrastructure;

import java.util.Collection;

/**
 * The interface provides an abstraction for a service that manages some sort 
 * of managed resource.
 */
public interface IResourceService<RESOURCE_IDENTIFIER, 
    RESOURCE extends IResourceIdentifier<RESOURCE_IDENTIFIER>, RESOURCE_DATA> {
    
    /**
     * Creates a new resource.
     * 
     * @param resourceData
     *      The resource data in its external (presentation) format.
     *      
     * @return 
     *      The created resource instance.
     * 
     * @throws InvalidOperationException
     *          The exception that is thrown when the resource with the same 
     *          resource id already exists.
     */
    RESOURCE create(RESOURCE_DATA resourceData);

    /**
     * Creates or updates an existing resource.
     * 
     * @param resourceId
     *          The identifier of the resource.
     *          
     * @param resource
     *          The resource.
     *      
     * @throws InvalidOperationException
     *          The exception that is thrown when the resource with 
     *          the same resource id already exists.
     */
    void createOrUpdate(
            RESOURCE_IDENTIFIER resourceId, RESOURCE resource);
    
    /**
     * Deletes the resource with the given id.
     * 
     * @param resourceId 
     *          The identifier of the resource.
     * 
     * @throws NotFoundException
     *          The exception that is thrown when the resource does not exist.
     */
    void delete(RESOURCE_IDENTIFIER resourceId);
    
    /**
     * Gets the resource with the given id.
     * 
     * @param resourceId 
     *          The identifier of the resource.
     * 
     * @return 
     *      The resource instance, or null if the resource is not found.
     *     
     * @throws NotFoundException
     *          The exception that is thrown when the resource does not exist.
     */
    RESOURCE get(RESOURCE_IDENTIFIER resourceId);

    /**
     * Lists the resources identifiers in this service.
     * 
     * @param resourceQuery
     *      The query parameters.
     * 
     * @return 
     *      A read-only collection of resource identifiers.
     */
    Collection<RESOURCE_IDENTIFIER> listKeys(IResourceQuery resourceQuery);

    /**
     * Lists the resources instances in this service.
     * 
     * @param resourceQuery
     *      The query parameters.
     * 
     * @return 
     *      A read-only collection of resource instances.
     */
    Collection<RESOURCE> list(IResourceQuery resourceQuery);
    
    /**
     * Verifies if the resource service contains a resource with the given id.
     * 
     * @param resourceId
     *      The id of the resource.
     *  
     * @return
     *      True if the resource exists; otherwise returns false.
     */
    boolean has(RESOURCE_IDENTIFIER resourceId);

    /**
     * Validates the given resource's id.
     * 
     * @param resourceId
     *          The id of the resource.
     */
    void validateResourceId(RESOURCE_IDENTIFIER resourceId);

    /**
     * Tries to validate the given resource's id.
     * 
     * @param resourceId
     *          The id of the resource.
     * 
     * @return The result of the validation.
     */
    ValidationResult tryValidateResourceId(RESOURCE_IDENTIFIER resourceId);

    /**
     * Validates the given resource and it's id.
     * 
     * @param resourceId
     *          The id of the resource.
     * 
     * @param resource
     *          The resource.
     */
    void validateResource(RESOURCE_IDENTIFIER resourceId, RESOURCE resource);

    /**
     * Tries to validate the given resource and it's id.
     * 
     * @param resourceId
     *          The id of the resource.
     * 
     * @param resource
     *          The resource.
     * 
     * @return The result of the validation.
     */
    ValidationResult tryValidateResource(
            RESOURCE_IDENTIFIER resourceId, RESOURCE resource);

    /**
     * Validates the given resource data.
     * 
     * @param resourceData
     *          The resource data in its external (presentation) format.
     */
    void validateResourceData(RESOURCE_DATA resourceData);

    /**
     * Tries to validate the given resource data.
     * 
     * @param resourceData 
     *          The resource data in its external (presentation) format
     *          
     * @return The result of the validation.
     */
    ValidationResult tryValidateResourceData(RESOURCE_DATA resourceData);
}
