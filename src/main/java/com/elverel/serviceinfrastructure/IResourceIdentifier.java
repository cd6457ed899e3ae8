package com.elverel.serviceinfrastructure;

/**
 * The interface provides an abstraction for identifying and providing
 * access to a resource that will be managed by a resource service.
 * 
 * @param <IDENTIFIER_TYPE>
 *            Identifier type of the resource.
 */
public interface IResourceIdentifier<IDENTIFIER_TYPE> {

    /**
     * Gets the identifier of the resource represented by the instance.
     */
    IDENTIFIER_TYPE getId();
}
