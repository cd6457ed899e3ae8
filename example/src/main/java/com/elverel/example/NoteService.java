/*
 * Keeps notes as JSON files in a "notes" folder under java.io.tmpdir and answers the resource
 * operations that NoteController is built on. Each method hands straight to one
 * ResourceFileStorage: create mints a random UUID for the new note, while createOrUpdate stores
 * the given note as it is. The resource query is ignored, so list and listKeys return every stored
 * note. The health check only asks whether the storage's directory exists.
 */
package com.elverel.example;

import java.io.File;
import java.util.Collection;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

import com.elverel.serviceinfrastructure.AbstractResourceService;
import com.elverel.serviceinfrastructure.DefaultResourceValidator;
import com.elverel.serviceinfrastructure.IHealthStatusService;
import com.elverel.serviceinfrastructure.IResourceQuery;
import com.elverel.serviceinfrastructure.IResourceStorage;
import com.elverel.serviceinfrastructure.ResourceFileStorage;

/**
 * The service of the notes, kept in a "notes" folder under the system's
 * temporary directory. The resource data of a note is its text.
 */
@Service
public class NoteService extends AbstractResourceService<
        String, Note, String, DefaultResourceValidator<String, Note, String>>
    implements IHealthStatusService {

    /**
     * Creates the service and its storage.
     */
    public NoteService() {
        super(new DefaultResourceValidator<>());

        // The concrete storage type is kept in a local so getResourceDirectory can be read once
        // here, letting the health check test the directory later.
        final ResourceFileStorage<String, Note> storage = new ResourceFileStorage<>(
                System.getProperty("java.io.tmpdir"), "notes", "json", Note.class);
        m_resourceDirectory = new File(storage.getResourceDirectory());
        m_storage = storage;
    }

    // 
    // IResourceService Members
    // 

    @Override
    public Note create(String resourceData) {
        // A random UUID gives each created note its own id without consulting the storage, and the
        // request body becomes the note's text.
        final Note note = new Note(UUID.randomUUID().toString(), resourceData);
        m_storage.create(note);
        return note;
    }

    @Override
    public void createOrUpdate(String resourceId, Note resource) {
        // resourceId is not used here; the id inside the note is what reaches the storage.
        m_storage.create(resource);
    }

    @Override
    public void delete(String resourceId) {
        m_storage.delete(resourceId);
    }

    @Override
    public Note get(String resourceId) {
        return m_storage.get(resourceId);
    }

    @Override
    public Collection<String> listKeys(IResourceQuery resourceQuery) {
        // The query is ignored: ids come from loading every note and mapping each one to its id,
        // so this costs as much as list.
        return m_storage.list().stream().map(Note::getId).collect(Collectors.toList());
    }

    @Override
    public Collection<Note> list(IResourceQuery resourceQuery) {
        return m_storage.list();
    }

    @Override
    public boolean has(String resourceId) {
        return m_storage.exists(resourceId);
    }

    // 
    // IHealthStatusService Members
    // 

    @Override
    public boolean isHealthy() {
        // Healthy means the directory still exists as a directory; removing it, or replacing it
        // with a file, makes the service report failure.
        return m_resourceDirectory.isDirectory();
    }

    // 
    // Member variables
    // 

    /** The storage of the notes */
    private final IResourceStorage<String, Note> m_storage;

    /** The directory that holds the notes' files */
    private final File m_resourceDirectory;
}
