/*
 * Empty final class with no fields, methods or behavior.
 */
package obfuscated;

public final class EmptyHolder47 {
}
