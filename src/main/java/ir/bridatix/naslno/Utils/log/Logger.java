/*
 * Logging entry points that take a caller name and a message and do nothing with them.
 */
package ir.bridatix.naslno.Utils.log;

public class Logger {
    // No-op.
    public static void logInfo(String callerClass, String errorMessage) {
    }

    // No-op.
    public static void logError(String callerClass, String errorMessage) {
    }
}
