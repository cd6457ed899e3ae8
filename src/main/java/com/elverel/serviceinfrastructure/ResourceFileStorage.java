package com.elverel.serviceinfrastructure;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class provides an implementation of a resources storage that
 * stores each resource in a separate file.
 * 
 * @param <RESOURCE_IDENTIFIER>
 *            Identifier type of the resource.
 *            
 * @param <RESOURCE>
 *            The type of the resource to be stored.
 */
public class ResourceFileStorage
        <RESOURCE_IDENTIFIER, RESOURCE extends
        IStoredFileResource<RESOURCE_IDENTIFIER>
        > implements IResourceStorage<RESOURCE_IDENTIFIER, RESOURCE> {

    /**
     * Constructs a new instance of the ResourceFileStorage class.
     * 
     * @param storageDirectory
     *          The directory where the resource storage is located.
     *          
     * @param resourceDirectoryName
     *          The name of the directory within the <storageDirectory> that
     *          will contain all the files with resources.
     *          
     * @param resourceFileExtension
     *          The file extension of the resource files.
     *          
     * @param resourceClass
     *          The class type of the resource.
     */
    public ResourceFileStorage(String storageDirectory,
                               String resourceDirectoryName,
                               String resourceFileExtension,
                               Class<RESOURCE> resourceClass
        ) {
        m_storageDirectory = storageDirectory;
        // Paths are joined with '/', for example "/data" and "items" give "/data/items".
        m_resourceDirectory = calculateResourceDirectory(
                 m_storageDirectory, resourceDirectoryName);
        m_resourceFileExtension = resourceFileExtension;
        m_resourceClass = resourceClass;

        // The parent directory must be created first because mkdir creates only one level.
        createDirectoryIfDoesNotExist(m_storageDirectory);
        createDirectoryIfDoesNotExist(m_resourceDirectory);
    }

    /**
     * Creates the given resource in the resources storage.
     * 
     * @param resource
     *          The resource to be created.
     */
    public void create(RESOURCE resource) {
        final String filePath = getResourceFilePath(resource.getId());
        // Writing is left to the resource; an existing file with the same id is not checked here.
        resource.store(filePath);
    }

    /**
     * Deletes the resource with the given id.
     * 
     * @param resourceId
     *          The Id of the resource to be deleted.
     */
    public void delete(RESOURCE_IDENTIFIER resourceId) {
        final String filePath = getResourceFilePath(resourceId);
        final File file = new File(filePath);
        // The boolean result of delete is ignored, so deleting a missing resource does nothing and
        // reports nothing.
        file.delete();
    }

    /**
     * Gets the resource with the given id from the resources storage.
     * 
     * @param resourceId
     *          The Id of the resource to be retrieved.
     */
    public RESOURCE get(RESOURCE_IDENTIFIER resourceId) {
        final String filePath = getResourceFilePath(resourceId);
        // A missing file is not checked here; what happens depends on the resource's load.
        return loadResource(filePath);
    }

    /**
     * Gets all resources from the resources storage.
     */
    public Collection<RESOURCE> list() {
        final Collection<RESOURCE> resources = new ArrayList<RESOURCE>();

        final File resourceDirectory = new File(m_resourceDirectory);

        final FileFilter fileFilter = file -> {
            // Builds a dot plus the extension, for example ".json", so that names that merely end
            // in "json" are not matched.
            final String fileExtension = String.format(
                    ".%s", m_resourceFileExtension
                    );
            return file.isFile() && file.getName().endsWith(fileExtension);
        };

        // listFiles returns null if the directory is missing or unreadable, which would throw
        // NullPointerException here.
        for (final File resourceFile : resourceDirectory.listFiles(fileFilter)) {
            final RESOURCE resource = loadResource(
                resourceFile.getAbsolutePath()
                );
            resources.add(resource);
        }

        return resources;
    }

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
    public boolean has(RESOURCE_IDENTIFIER resourceId) {
        final String filePath = getResourceFilePath(resourceId);
        final File file = new File(filePath);
        // Checks only that the file exists, without loading it.
        return file.exists();
    }

    /**
     * Checks if the resource with the given id is available in the storage,
     * as {@link #has} does.
     * 
     * @param resourceId
     *          The id of the resource to be checked.
     */
    @Override
    public boolean exists(RESOURCE_IDENTIFIER resourceId) {
        return has(resourceId);
    }

    /**
     * Gets the directory where the resource storage is located.
     */
    public String getStorageDirectory() {
        return m_storageDirectory;
    }

    /**
     * Gets the directory within the storage directory that
     * contains all the files with resources.
     * 
     */
    public String getResourceDirectory() {
        return m_resourceDirectory;
    }

    /**
     * Creates directory if needed.
     * 
     * @param path
     *          The path of the directory.
     *          
     * @throws ServiceException
     *          An exception that is thrown when operation fails.
     */
    protected void createDirectoryIfDoesNotExist(String path) {
        final File directory = new File(path);
        // An existing regular file at this path also counts as present.
        if (directory.exists()) {
            return;
        }

        if (!directory.mkdir()) {
            final String errorMessage = String.format(
                    "The Service failed to create directory: %s",
                    path);
            m_logger.error(errorMessage);
            throw new ServiceException(errorMessage);
        }
    }

    /**
     * Loads the resource with the given file path.
     * 
     * @param filePath
     *          The path of the resource file.
     */
    private RESOURCE loadResource(String filePath) {
        RESOURCE resource = null;
        try {
            // The resource class needs a public no-argument constructor.
            resource = m_resourceClass.getConstructor().newInstance();
        } catch (InstantiationException
             | IllegalAccessException
             | NoSuchMethodException
             | InvocationTargetException e
            ) {
            // Always throws, so load is never called on a null resource.
            handleExceptionInLoadResource(e , filePath);
        }
        resource.load(filePath);
        return resource;
    }

    /**
     * Gets the full path of the resource file.
     * 
     * @param resourceId
     *          The identifier of the resource.
     */
    private String getResourceFilePath(RESOURCE_IDENTIFIER resourceId) {
        final StringBuilder pathBuilder = new StringBuilder();

        pathBuilder.append(m_resourceDirectory);
        pathBuilder.append('/');
        // The id's toString becomes the file name unchanged, so ids must be valid file names; for
        // example id 42 with extension "res" gives "<dir>/42.res".
        pathBuilder.append(resourceId.toString());
        pathBuilder.append(".");
        pathBuilder.append(m_resourceFileExtension);

        return pathBuilder.toString();
    }

    /**
     * Calculates the full path of the resource directory.
     * 
     * @param storageDirectory
     *          The full path of storage directory.
     *          
     * @param resourceDirectoryName
     *          The name of the resource directory.
     */
    private static String calculateResourceDirectory(
          String storageDirectory,
          String resourceDirectoryName) {
        final StringBuilder pathBuilder = new StringBuilder();

        pathBuilder.append(storageDirectory);
        pathBuilder.append('/');
        pathBuilder.append(resourceDirectoryName);
        
        return pathBuilder.toString();
    }

    /**
     * Handles an exception that occurred in the "loadResource" method.
     * 
     * @param e
     *          The exception.
     *          
     * @param filePath
     *          The name of a file from which the resource is being loaded.
     */
    private void handleExceptionInLoadResource(
        Exception e,
        String filePath) {
            // The root cause message is included because reflection wraps constructor failures in
            // InvocationTargetException.
            final String errorMessage = String.format(
                  "Failed to load the resource class: %s from file: %s "
                  + "due to the following error: %s",
                  m_resourceClass.getCanonicalName(),
                  filePath,
                  ExceptionUtils.getRootCauseMessage(e)
                );

            m_logger.error(errorMessage);

            throw new ServiceException(errorMessage, e);
    }

    /** Path of the storage directory */
    private final String m_storageDirectory;

    /** Path of the resource directory within the storage. */
    private final String m_resourceDirectory;
    
    /** Extension of resource files */
    private final String m_resourceFileExtension;
    
    /** The class type of the resource */
    private final Class<RESOURCE> m_resourceClass;
    
    /** The logger to be used by the service */
    private final Logger m_logger = LoggerFactory
            .getLogger(ResourceFileStorage.class);
}
