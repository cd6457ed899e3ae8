/*
 * Exercises ResourceFileStorage against a temporary folder, with resources kept as files in an
 * "items" subfolder, and shows that list skips files with other extensions. A second case shows
 * that a resource class without a public no-argument constructor makes get fail with
 * ServiceException.
 */
package com.elverel.serviceinfrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceFileStorageTest {

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void createsGetsListsAndDeletesResources() throws Exception {
        // The storage directory does not exist yet, so creating the first resources must also
        // create it and its items subfolder before the stray files are added.
        final String storageDirectory = m_folder.getRoot().getPath() + "/storage";
        final IResourceStorage<String, TestResource> storage = new ResourceFileStorage<>(
                storageDirectory, "items", "res", TestResource.class);

        storage.create(new TestResource("a", "alpha"));
        storage.create(new TestResource("b", "beta"));
        assertTrue(new File(storageDirectory + "/items/other.txt").createNewFile());
        // c.resx starts with the "res" extension but does not match it, so list must compare the
        // whole extension; both stray files are ignored, leaving a count of 2.
        assertTrue(new File(storageDirectory + "/items/c.resx").createNewFile());

        assertTrue(storage.exists("a"));
        assertEquals("alpha", storage.get("a").getText());
        final Collection<TestResource> resources = storage.list();
        assertEquals(2, resources.size());
        // contains matches even with a null text because resources are equal by class and id
        // alone.
        assertTrue(resources.contains(new TestResource("b", null)));

        storage.delete("a");
        assertFalse(storage.exists("a"));
        assertEquals(1, storage.list().size());
    }

    @Test(expected = ServiceException.class)
    public void resourceClassWithoutPublicConstructorCanNotBeLoaded() {
        // get must fail with ServiceException here even though no file for "a" was ever written.
        new ResourceFileStorage<>(m_folder.getRoot().getPath(), "items", "res",
                NoPublicConstructor.class).get("a");
    }

    /** A resource that the storage can't create */
    static final class NoPublicConstructor extends TestResource {
        private NoPublicConstructor() {}
    }
}
