package com.elverel.serviceinfrastructure;

import java.util.Collection;

/**
 * The interface provides an abstraction for accessing resource storage 
 * that allows to create, delete, get resources and list all available
 * resources.
 *  
 * @param <RESOURCE_IDENTIFIER>
 *            Identifier type of the resource.
 *            
 * @param <RESOURCE>
 *            The type of the resource to be stored.
 */
public interface IResourceStorage<RESOURCE_IDENTIFIER, RESOURCE extends
        IResourceIdentifier<RESOURCE_IDENTIFIER>> {

    /**
     * Creates the given resource in the resources storage.
     * 
     * @param resource
     *          The resource to be created.
     */
    void create(RESOURCE resource);

    /**
     * Deletes the resource with the given id.
     * 
     * @param resourceId
     *          The Id of the resource to be deleted.
     */
    void delete(RESOURCE_IDENTIFIER resourceId);

    /**
     * Gets the resource with the given id.
     * 
     * @param resourceId
     *          The Id of the resource to be retrieved.
     */
    RESOURCE get(RESOURCE_IDENTIFIER resourceId);

    /**
     * Gets all resources in the resources storage.
     */
    Collection<RESOURCE> list();
    
    /**
     * Checks if the resource with the given id is available in the storage.
     * 
     * @param resourceId
     *          The id of the resource to be checked.
     * 
     * @return
     *      Returns true if the resource is presented in the storage; 
     *      otherwise returns false.
     */
    boolean exists(RESOURCE_IDENTIFIER resourceId);
}
