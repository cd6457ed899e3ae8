package com.elverel.example;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.elverel.serviceinfrastructure.HealthStatusController;
import com.elverel.serviceinfrastructure.HealthStatusResult;
import com.elverel.serviceinfrastructure.IHealthStatusResultProvider;
import com.elverel.serviceinfrastructure.ServiceExceptionController;
import com.elverel.serviceinfrastructure.ServiceResourceController;

/**
 * The web API of the notes, with the health status and the error handler of
 * the library.
 */
@RestController
public class NoteController extends ServiceResourceController<String, Note, String> {

    /**
     * Creates the controller.
     * 
     * @param noteService
     *          The service of the notes.
     *          
     * @param healthStatusController
     *          The library's health status controller.
     *          
     * @param exceptionController
     *          The library's top level error handler.
     */
    public NoteController(NoteService noteService,
                          HealthStatusController healthStatusController,
                          ServiceExceptionController exceptionController) {
        // The base class does the request handling; these overrides only add the Spring mappings.
        super(noteService);
        m_healthStatusController = healthStatusController;
        m_exceptionController = exceptionController;
    }

    //
    // PUBLIC METHODS
    //

    /**
     * Creates a note from the text of the request.
     */
    @Override
    @PostMapping("/notes")
    public Note create(@RequestBody String text, HttpServletResponse response) {
        // A String body is taken whole as the note's text, not parsed as JSON.
        return super.create(text, response);
    }

    /**
     * Creates or updates the note with the given id.
     */
    @Override
    @PutMapping("/notes/{id}")
    public void createOrUpdate(@PathVariable("id") String id, @RequestBody Note note,
                               HttpServletResponse response) {
        // The note arrives as JSON. The path id and the body are both passed on, so the base class
        // or the service can compare them.
        super.createOrUpdate(id, note, response);
    }

    /**
     * Gets the note with the given id.
     */
    @Override
    @GetMapping("/notes/{id}")
    public Note get(@PathVariable("id") String id, HttpServletResponse response) {
        return super.get(id, response);
    }

    /**
     * Deletes the note with the given id.
     */
    @Override
    @DeleteMapping("/notes/{id}")
    public void delete(@PathVariable("id") String id, HttpServletResponse response) {
        super.delete(id, response);
    }

    /**
     * Lists the notes; the request parameters are the query.
     */
    @GetMapping("/notes")
    public Collection<Note> list(@RequestParam Map<String, String> requestParams,
                                 HttpServletResponse response) {
        // The lambda hands the query string to the service as the query. A Map<String, String>
        // keeps only the first value of a repeated parameter.
        return super.list(() -> requestParams, response);
    }

    /**
     * Lists the ids of the notes; the request parameters are the query.
     */
    @GetMapping("/notes/keys")
    public Collection<String> listKeys(@RequestParam Map<String, String> requestParams,
                                       HttpServletResponse response) {
        // GET /notes/keys also fits /notes/{id}, but Spring prefers the literal path, so this
        // method wins. A note whose id is "keys" can't be fetched by GET.
        return super.listKeys(() -> requestParams, response);
    }

    /**
     * Gets the health status of the service.
     */
    @GetMapping(IHealthStatusResultProvider.DEFAULT_HEALTH_URI)
    public HealthStatusResult getHealthStatus(HttpServletResponse response) {
        // The URI comes from the library's constant, so it moves with the library's default.
        return m_healthStatusController.getHealthStatus(response);
    }

    /**
     * Answers an exception that nothing else handled.
     */
    @ExceptionHandler(Throwable.class)
    public void handleThrowable(Throwable throwable, HttpServletResponse response) {
        // Catches every exception thrown by this controller's handlers. The library writes the
        // status and an errorCode/errorMessage JSON body: a ServiceException's own code, otherwise
        // 500.
        m_exceptionController.handleThrowable(throwable, response);
    }

    //
    // STATE
    //

    /** The library's health status controller */
    private final HealthStatusController m_healthStatusController;

    /** The library's top level error handler */
    private final ServiceExceptionController m_exceptionController;
}
