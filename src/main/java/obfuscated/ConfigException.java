package obfuscated;

/**
 * Checked exception type with no members beyond those that Exception provides.
 */
public class ConfigException extends Exception {
}
