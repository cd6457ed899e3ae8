package com.elverel.example;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import com.elverel.serviceinfrastructure.AbstractResource;
import com.elverel.serviceinfrastructure.IStoredFileResource;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A note: an id and a text, stored in its file as JSON.
 */
public class Note extends AbstractResource<String>
        implements IStoredFileResource<String> {

    // 
    // Construction
    // 

    /**
     * Creates an empty note, as the storage does before loading it.
     */
    public Note() {}

    /**
     * Creates a note with the given id and text.
     * 
     * @param id
     *          The identifier of the note.
     *          
     * @param text
     *          The text of the note.
     */
    public Note(String id, String text) {
        // The id goes to the base class; the text is the resource data this service's create
        // receives.
        super(id);
        m_text = text;
    }

    //
    // Properties
    //

    /**
     * Gets the text of the note.
     */
    public String getText() {
        return m_text;
    }

    /**
     * Sets the text of the note.
     */
    public void setText(String text) {
        m_text = text;
    }

    // 
    // IStoredFileResource Members
    // 

    @Override
    public void store(String storeFilePath) {
        try {
            // Jackson writes the note through its public getters, so a property without one is not
            // in the file.
            OBJECT_MAPPER.writeValue(new File(storeFilePath), this);
        } catch (IOException e) {
            // store declares no checked exception, so the IOException leaves wrapped, with its
            // cause kept.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void load(String storeFilePath) {
        try {
            // readerForUpdating fills this instance in place instead of making a new one.
            // Properties missing from the file keep their current values.
            OBJECT_MAPPER.readerForUpdating(this).readValue(new File(storeFilePath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // 
    // Member variables
    // 

    /** The mapper that writes and reads the note's file */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /** The text of the note */
    private String m_text;
}
