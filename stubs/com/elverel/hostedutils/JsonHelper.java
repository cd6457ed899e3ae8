// Stand-in: a small replacement for the JSON helper of a utility library that can't be had here.
// It hands the work to Jackson's ObjectMapper.
package com.elverel.hostedutils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Helpers for working with JSON text.
 */
public final class JsonHelper {

    /**
     * Serializes the given object into a JSON string through its getters,
     * with the properties in alphabetical order.
     * 
     * @param object
     *          The object to be serialized.
     */
    public static String objectToJsonString(Object object) {
        try {
            return OBJECT_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Defines a private constructor to prevent the class from being instantiated.
     */
    private JsonHelper() {}

    /** The mapper that writes the JSON text */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, true);
}
