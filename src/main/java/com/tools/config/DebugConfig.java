package com.tools.config;

/**
 * The debug switch App sets at start-up.
 */
public final class DebugConfig {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
