package com.elverel.serviceinfrastructure;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * A resource for the tests: an id and a line of text, stored as two lines of
 * its file.
 */
public class TestResource extends AbstractResource<String>
        implements IStoredFileResource<String> {

    /**
     * Creates an empty resource, as the storage does before loading it.
     */
    public TestResource() {}

    /**
     * Creates a resource with the given id and text.
     */
    public TestResource(String id, String text) {
        super(id);
        m_text = text;
    }

    /**
     * Gets the text of the resource.
     */
    public String getText() {
        return m_text;
    }

    @Override
    public void store(String storeFilePath) {
        try {
            // The file is two lines: the id, then the text. A text with a line break keeps only
            // its first line when loaded.
            Files.write(Paths.get(storeFilePath), Arrays.asList(getId(), m_text));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void load(String storeFilePath) {
        try {
            final List<String> lines = Files.readAllLines(Paths.get(storeFilePath));
            // setId fills an instance made by the no-argument constructor.
            setId(lines.get(0));
            // A file of fewer than two lines throws IndexOutOfBoundsException, which is not
            // wrapped.
            m_text = lines.get(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text of the resource */
    private String m_text;
}
