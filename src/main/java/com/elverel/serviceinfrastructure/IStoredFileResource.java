package com.elverel.serviceinfrastructure;

/**
 * The interface provides an abstraction for working with resources
 * that are stored in a file and can be loaded from a store file.
 * 
 * @param <RESOURCE_IDENTIFIER>
 *            Identifier type of the resource.
 */
public interface IStoredFileResource<
    RESOURCE_IDENTIFIER 
    > extends IResourceIdentifier<RESOURCE_IDENTIFIER> {

    /**
     * Stores the resource into the given store file.
     * 
     * @param storeFilePath
     *          The path of the file to be stored into.
     */
    void store(String storeFilePath);

    /**
     * Loads the resource with the given store file.
     * 
     * @param storeFilePath
     *          The path of the file to be loaded from.
     */
    void load(String storeFilePath);
}
