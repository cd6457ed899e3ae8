package com.elverel.serviceinfrastructure;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * A resource service for the tests: the resource data is the text, the id is
 * the text's position in creation order, and the resources are kept in a
 * ResourceFileStorage.
 */
public class TestResourceService extends AbstractResourceService<
        String, TestResource, String, IResourceValidator<String, TestResource, String>> {

    /**
     * Creates a service over a storage in the given directory, with the
     * default validator.
     */
    public TestResourceService(String storageDirectory) {
        // The default validator rejects null ids and resources, and mismatched ids.
        this(storageDirectory, new DefaultResourceValidator<>());
    }

    /**
     * Creates a service over a storage in the given directory, with the
     * given validator.
     */
    public TestResourceService(String storageDirectory,
            IResourceValidator<String, TestResource, String> resourceValidator) {
        super(resourceValidator);
        m_storage = new ResourceFileStorage<>(
                storageDirectory, "resources", "res", TestResource.class);
    }

    @Override
    public TestResource create(String resourceData) {
        // Validation runs before the counter moves, so rejected data uses up no id.
        validateResourceData(resourceData);
        final TestResource resource = new TestResource(
                String.valueOf(++m_lastId), resourceData);
        m_storage.create(resource);
        return resource;
    }

    @Override
    public void createOrUpdate(String resourceId, TestResource resource) {
        // A mismatched or null resource is rejected before anything is written.
        validateResource(resourceId, resource);
        m_storage.create(resource);
    }

    @Override
    public void delete(String resourceId) {
        m_storage.delete(resourceId);
    }

    @Override
    public TestResource get(String resourceId) {
        return m_storage.get(resourceId);
    }

    @Override
    public Collection<String> listKeys(IResourceQuery resourceQuery) {
        // Keys come from list, so a subclass that overrides list changes the keys too.
        return list(resourceQuery).stream()
                .map(TestResource::getId).collect(Collectors.toList());
    }

    @Override
    public Collection<TestResource> list(IResourceQuery resourceQuery) {
        return m_storage.list();
    }

    @Override
    public boolean has(String resourceId) {
        return m_storage.exists(resourceId);
    }

    /** The storage of the resources */
    private final IResourceStorage<String, TestResource> m_storage;

    /** The id given to the last created resource */
    private int m_lastId;
}
