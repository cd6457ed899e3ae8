package com.elverel.serviceinfrastructure;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * The abstract class provides basic implementation of some commonly used
 * members of an IResourceIdentifier implementation.
 * 
 * @param <RESOURCE_IDENTIFIER>
 *            Identifier type of the resource.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class AbstractResource<RESOURCE_IDENTIFIER> implements
        IResourceIdentifier<RESOURCE_IDENTIFIER> {

    // 
    // Construction
    // 

    /**
     * Creates a new instance and initializes its properties with their 
     * default values.
     */
    protected AbstractResource() {}

    /**
     * Creates a new instance with the given resource identifier.
     * 
     * @param id
     *          The identifier of the resource.
     */
    protected AbstractResource(final RESOURCE_IDENTIFIER id) {
        // The id setter is overridable, so a subclass override runs here before the subclass's own
        // fields are initialized.
        setId(id);
    }

    // 
    // IResourceIdentifier Members
    // 

    public void setId(RESOURCE_IDENTIFIER id) {
        m_id = id;
    }

    @Override
    public RESOURCE_IDENTIFIER getId() {
        return m_id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Exact class comparison, not instanceof, so two different subclasses with equal ids are
        // never equal and equality stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        @SuppressWarnings("rawtypes")
        final AbstractResource other = (AbstractResource) obj;
        // Two resources with null ids compare equal; this matches hashCode, which also hashes only
        // the id.
        return Objects.equals(m_id, other.m_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_id);
    }

    // 
    // Member variables
    // 

    /** The identifier of the resource */
    private RESOURCE_IDENTIFIER m_id;
}
