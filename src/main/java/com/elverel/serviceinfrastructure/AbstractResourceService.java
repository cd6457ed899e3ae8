package com.elverel.serviceinfrastructure;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class provides a set of common logic to implement a resource service.
 *
 * @param <RESOURCE_IDENTIFIER>
 *            The Identifier for the resource handled by the service.
 *         
 * @param <RESOURCE>
 *            The type of the resource being operated on by the service.
 *            
 * @param <RESOURCE_VALIDATOR>
 *            The type of the resource validator used by the service to validate
 *            the resources.
 */
public abstract class AbstractResourceService<
        RESOURCE_IDENTIFIER, 
        RESOURCE extends IResourceIdentifier<RESOURCE_IDENTIFIER>,
        RESOURCE_DATA,
        RESOURCE_VALIDATOR extends 
            IResourceValidator<RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA>
        > 
    implements IResourceService<RESOURCE_IDENTIFIER, RESOURCE, RESOURCE_DATA> {

    /**
     * Constructor of the AbstractResourceService class.
     * 
     * @param resourceValidator 
     *          The resource validator to be used to validate the resources.
     */
    protected AbstractResourceService(
        RESOURCE_VALIDATOR resourceValidator
        ) {
        super();

        m_resourceValidator = resourceValidator;
    }

    /**
     * Gets the logger to be used for the service.
     */
    protected Logger getLogger() {
        return m_logger;
    }

    /**
     * Validates the given resource's id.
     * 
     * @param resourceId
     *          The identifier of the resource.
     *          
     * @throws ServiceException
     *          The exception that is thrown when resourceId is invalid.
     * 
     * @reference
     *          IResourceService#validateResourceId(IResourceId)
     */
    @Override
    public void validateResourceId(RESOURCE_IDENTIFIER resourceId) {
        // Delegates to the validator and turns a failed result into an exception; the validator's
        // own failure message is not carried into the exception.
        final ValidationResult validationResult
            = tryValidateResourceId(resourceId);

        if (!validationResult.isValid()) {
            final String errorMessage = String.format(
                "The identifier of the resource: %s is invalid",
                resourceId
                );
            throw new ServiceException(errorMessage);
        }
    }

    /**
     *  Validates the resource's Id.
     *  
     *  @param resourceId
     *    The Identifier of the resource.
     *    
     *  @reference
     *    IResourceService#tryValidateResourceId(IResourceId)
     */
    @Override
    public ValidationResult tryValidateResourceId(RESOURCE_IDENTIFIER resourceId) {
        return m_resourceValidator.validateResourceId(resourceId);
    }

    /**
     * Validates the resource and its id.
     * 
     * @param resourceId
     *          The identifier of the resource.
     *          
     * @param resource
     *          The resource.
     *
     * @throws ServiceException
     *          The exception that is thrown when the resource data is invalid.
     * 
     * @reference
     *          IResourceService#validateResource(IResourceId, 
     *              IServiceResource)
     */
    @Override
    public void validateResource(
        RESOURCE_IDENTIFIER resourceId, RESOURCE resource) {
        final ValidationResult validationResult
            = tryValidateResource(resourceId, resource);
        if (!validationResult.isValid()) {
            final String errorMessage = String.format(
                "The data of the resource: %s is invalid",
                resourceId
                );
            throw new ServiceException(errorMessage);
        }
    }

    /**
     * Validates the given resource data.
     * 
     * @param resourceData
     *          The resource data in its presentation format.
     *
     * @throws ServiceException
     *          The exception that is thrown when the resource data is invalid.
     * 
     * @reference
     *          IResourceService#validateResourceData(TResourceData)
     */
    @Override
    public void validateResourceData(RESOURCE_DATA resourceData) {
        final ValidationResult validationResult
            = tryValidateResourceData(resourceData);
        if (!validationResult.isValid()) {
            // The message is fixed because resource data carries no identifier to report.
            throw new ServiceException("The data of the resource is invalid");
        }
    }

    /**
     * Validates the resource and its id.
     * 
     * @param resourceId
     *          The identifier of the resource.
     *          
     * @param resource
     *          The resource.
     * 
     * @reference
     *          IResourceService#tryValidateResource(IResourceId, 
     *              IServiceResource)
     */
    @Override
    public ValidationResult tryValidateResource(
        RESOURCE_IDENTIFIER resourceId, RESOURCE resource) {
        // All three validation paths go through the single validator passed to the constructor;
        // this class adds no checks of its own.
        return m_resourceValidator.validateResource(resourceId, resource);
    }

    /**
     * Validates the given resource data.
     * 
     * @param resourceData
     *          The resource data in its presentation format.
     *
     * @reference
     *          IResourceService#tryValidateResourceData(TResourceData)
     */
    @Override
    public ValidationResult tryValidateResourceData(RESOURCE_DATA resourceData) {
        return m_resourceValidator.validateResourceData(resourceData);
    }

    /**
     * Gets the resource validator to be used by the service to validate the
     * resources.
     */
    public RESOURCE_VALIDATOR getResourceValidator() {
        return m_resourceValidator;
    }

    /** The resource validator to be used by the service */
    private final RESOURCE_VALIDATOR m_resourceValidator;

    /** The logger to be used by the service */
    private final Logger m_logger = LoggerFactory.getLogger(getClass());
}
