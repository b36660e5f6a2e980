/*
 * A final class with no fields, methods or constructors declared.
 */
package obfuscated;

public final class EmptyHolder29 {
}
