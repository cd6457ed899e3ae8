package com.elverel.serviceinfrastructure;

/**
 * Provides methods to identify on which operating system system the app is running on.
 */
public final class OperatingSystemDetector {
    // Statics
    //
    
    /**
     * Gets a value indicating whether the app is running on Windows.
     */
    public static boolean isWindows() {
        // Plain substring checks on the lowercased name can overlap; for example "darwin" contains
        // "win", so more than one predicate can be true.
        return (OPERATING_SYSTEM_NAME.contains("win"));
    }

    /**
     * Gets a value indicating whether the app is running on Mac OS X.
     */
    public static boolean isMac() {
        return (OPERATING_SYSTEM_NAME.contains("mac"));
    }

    /**
     * Gets a value indicating whether the app is running on Unix or Linux.
     */
    public static boolean isUnix() {
        // "aix" is matched as a substring here.
        return (OPERATING_SYSTEM_NAME.contains("nix") 
            || OPERATING_SYSTEM_NAME.contains("nux") 
            || OPERATING_SYSTEM_NAME.contains("aix"));
    }

    /**
     * Gets a value indicating whether the app is running on Solaris.
     */
    public static boolean isSolaris() {
        return (OPERATING_SYSTEM_NAME.contains("sunos"));
    }

    // 
    // Construction
    // 
    
    /**
     * Defines a private constructor to prevent the class from
     * being instantiated.
     */
    private OperatingSystemDetector() {}

    // 
    // Member variables
    // 

    /** A key string containing name of the current operating system */
    private static final String OPERATING_SYSTEM_NAME = 
        System.getProperty("os.name").toLowerCase();
}
