package com.elverel.serviceinfrastructure;

import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

/**
 * Represents a controller of resources.
 */
public abstract class ServiceResourceController<
            RESOURCE_IDENTIFIER,
            RESOURCE extends IResourceIdentifier<RESOURCE_IDENTIFIER>,
            RESOURCE_DATA>
        extends ServiceControllerBase
{
    //
    // STATE
    //
    private final IResourceService<RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA> m_resourceService;
    
    //
    // CONSTRUCTION
    //
    public ServiceResourceController(
            IResourceService<RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA> resourceService)
    {
        m_resourceService = resourceService;
    }
    
    //
    // PUBLIC METHODS
    //
    public IResourceService<RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA> getResourceService()
    {
        return m_resourceService;
    }
    
    /**
     * Default implementation of create HTTP API method.
     * @param resourceData resource data
     * @param response HTTP response
     * @return resource or null if an error happened
     */
    public RESOURCE create(RESOURCE_DATA resourceData, HttpServletResponse response)
    {
        //
        // Validate the input.
        //
        if (!validateResourceData(resourceData, response))
        {
            // A failed validation has already written a 400 with the reason, so null is returned
            // without calling the service.
            return null;
        }

        // A null result from the service is not treated as a failure here.
        RESOURCE resource = m_resourceService.create(resourceData);

        //
        // Return 204 No Content if the creation succeeded, but the content is empty.
        //
        if (resource == null)
        {
            // Null means the creation succeeded with nothing to return, so the status becomes 204
            // instead of an error.
            setResponse(response, HttpServletResponse.SC_NO_CONTENT);
        }

        return resource;
    }
    
    /**
     * Default implementation of create_or_update HTTP API method.
     * @param resourceId resource ID
     * @param resource resource 
     * @param response HTTP response
     */
    public void createOrUpdate(
        RESOURCE_IDENTIFIER resourceId,
        RESOURCE resource,
        HttpServletResponse response)
    {
        //
        // Validate the input.
        //
        if (!validateResource(resourceId, resource, response))
        {
            // The validator has already set the 400 response, so nothing else is written here.
            return ;
        }
        
        //
        // Perform the operation.
        //
        m_resourceService.createOrUpdate(resourceId, resource);
    }
    
    /**
     * Default implementation of delete HTTP API method.
     * @param resourceId resource ID
     * @param response HTTP response
     */
    public void delete(RESOURCE_IDENTIFIER resourceId, HttpServletResponse response)
    {
        //
        // Validate the input.
        //
        if (!validateResourceId(resourceId, response))
        {
            return ;
        }
        
        // Existence is checked after the ID is validated, so a malformed ID gives 400 and a
        // well-formed unknown ID gives 404.
        if (!m_resourceService.has(resourceId))
        {
            //
            // Return a 404 Not Found when a client attempts to delete a non-existent resource.
            //
            setResponse(response, HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        
        //
        // Perform the operation.
        //
        m_resourceService.delete(resourceId);
    }
    
    /**
     * Default implementation of get HTTP API method.
     * @param resourceId resource ID
     * @param response HTTP response
     */
    public RESOURCE get(RESOURCE_IDENTIFIER resourceId, HttpServletResponse response)
    {
        //
        // Validate the input.
        //
        if (!validateResourceId(resourceId, response))
        {
            return null;
        }
        
        // Same order as delete: an invalid ID gives 400, and an unknown ID gives 404 with a null
        // body.
        if (!m_resourceService.has(resourceId))
        {
            //
            // Return a 404 Not Found case when client asks about a non-existent resource.
            //
            setResponse(response, HttpServletResponse.SC_NOT_FOUND);
            return null;
        }
        
        //
        // Perform the operation.
        //
        return m_resourceService.get(resourceId);
    }
    
    /**
     * Default implementation of list_keys HTTP API method.
     * @param resourceQuery resource query
     * @param response HTTP response
     * @return list of resource IDs
     */
    public Collection<RESOURCE_IDENTIFIER> listKeys(
            IResourceQuery resourceQuery,
            HttpServletResponse response)
    {
        // The query goes to the service with no validation, and the response is not touched here.
        return m_resourceService.listKeys(resourceQuery);
    }
    
    /**
     * Default implementation of list HTTP API method.
     * @param resourceQuery resource query
     * @param response HTTP response
     * @return list of resources
     */
    public Collection<RESOURCE> list(
            IResourceQuery resourceQuery,
            HttpServletResponse response)
    {
        return m_resourceService.list(resourceQuery);
    }
    
    //
    // PROTECTED VIRTUAL
    //
    /**
     * Validates whether the resource exists.
     * @param resourceId resource ID
     * @param response HTTP response
     * @return validation result
     */
    protected boolean validateResourceExists(RESOURCE_IDENTIFIER resourceId,
                                             HttpServletResponse response)
    {
        // Unlike get and delete, this check writes a reason message into the 404 body.
        if (!m_resourceService.has(resourceId))
        {
            setResponse(response, HttpServletResponse.SC_NOT_FOUND, "The resource does not exist");
            return false;
        }

        return true;
    }

    /**
     * Default implementation of the resource ID validation logic.
     * In case of an error, an HTTP response is returned.
     * This method should be overriden by the derived classes to provide service-specific logic.
     * @param resourceId resource ID
     * @return validation result
     */
    protected boolean validateResourceId(RESOURCE_IDENTIFIER resourceId,
                                         HttpServletResponse response)
    {
        // The service's ValidationResult decides; a failure reason, which may be null, becomes the
        // 400 body message.
        ValidationResult validationResult = m_resourceService.tryValidateResourceId(resourceId);

        if (!validationResult.isValid())
        {
            setResponse(response, HttpServletResponse.SC_BAD_REQUEST, validationResult.getReason());
            return false;
        }

        return true;
    }

    /**
     * Default implementation of the resource validation logic.
     * In case of an error, an HTTP response is returned.
     * This method should be overriden by the derived classes to provide service-specific logic.
     * @param resourceId resource ID
     * @param resource resource
     * @return validation result
     */
    protected boolean validateResource(RESOURCE_IDENTIFIER resourceId, RESOURCE resource,
                                       HttpServletResponse response)
    {
        // The ID and the resource are validated together in one service call, so one reason covers
        // both.
        ValidationResult validationResult = m_resourceService.tryValidateResource(resourceId, resource);

        if (!validationResult.isValid())
        {
            setResponse(response, HttpServletResponse.SC_BAD_REQUEST, validationResult.getReason());
            return false;
        }

        return true;
    }

    /**
     * Default implementation of the resource data validation logic.
     * In case of an error, an HTTP response is returned.
     * This method should be overriden by the derived classes to provide service-specific logic.
     * @param resourceData resource data
     * @return validation result
     */
    protected boolean validateResourceData(RESOURCE_DATA resourceData,
                                           HttpServletResponse response)
    {
        // Used by create before anything is stored, so invalid data never reaches the service's
        // create.
        ValidationResult validationResult = m_resourceService.tryValidateResourceData(resourceData);

        if (!validationResult.isValid())
        {
            setResponse(response, HttpServletResponse.SC_BAD_REQUEST, validationResult.getReason());
            return false;
        }

        return true;
    }
}
