/*
 * Five log levels running from debug to error, followed by LevelNone.
 */
package obfuscated;

public enum LogLevel3 {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
