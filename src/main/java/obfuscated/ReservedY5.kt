/*
 * Declares a class with no body, annotated with ClassMarker only.
 */
package obfuscated

@ClassMarker
public class ReservedY5
