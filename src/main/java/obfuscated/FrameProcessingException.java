/*
 * Declares a checked exception type that adds no fields or constructors.
 */
package obfuscated;

public class FrameProcessingException extends Exception {
}
