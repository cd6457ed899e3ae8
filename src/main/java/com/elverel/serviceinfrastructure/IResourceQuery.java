package com.elverel.serviceinfrastructure;

import java.util.Map;

/**
 * Interface for a service resource query object.
 */
public interface IResourceQuery {

    /**
     * Returns the complete map of request parameters contained in this query
     */
    Map<String, String> getRequestParams();
}
