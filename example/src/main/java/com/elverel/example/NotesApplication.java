package com.elverel.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The example service. It scans the library's package too, so that the
 * library's own controllers are the ones used.
 */
@SpringBootApplication(scanBasePackages = {
        "com.elverel.example", "com.elverel.serviceinfrastructure"})
public class NotesApplication {

    /**
     * Starts the service.
     * 
     * @param args
     *          The command line arguments.
     */
    public static void main(String[] args) {
        // NoteController is built with the library's health status and error controllers, which
        // are found through the second package in scanBasePackages.
        SpringApplication.run(NotesApplication.class, args);
    }
}
