/*
 * Captures a throwable's class name, message and stack trace in final fields, and links its cause
 * as another snapshot so a chain of causes can be held.
 */
package obfuscated;

public class ThrowableSnapshot {
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableSnapshot cause;

    public ThrowableSnapshot(String className, String message, StackTraceElement[] stackTrace, ThrowableSnapshot cause) {
        this.className = className;
        this.message = message;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
