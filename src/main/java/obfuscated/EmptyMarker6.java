/*
 * Empty non-final class with no members beyond its default constructor.
 */
package obfuscated;

public class EmptyMarker6 {
}
