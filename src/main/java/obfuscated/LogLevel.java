package obfuscated;

/**
 * The level of logging.
 */
public enum LogLevel {
  /**
   * Debug level.
   */
  LevelDebug,
  /**
   * Information level.
   */
  LevelInfo,
  /**
   * Warning level.
   */
  LevelWarning,
  /**
   * Error level.
   */
  LevelError,
  /**
   * No logging at all.
   */
  LevelNone;
}
