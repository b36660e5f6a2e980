/*
 * Declares an empty public class with no fields or methods.
 */
package obfuscated;

public class UnusedMarker {
}
