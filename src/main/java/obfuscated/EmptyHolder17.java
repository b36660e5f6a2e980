/*
 * Declares an empty concrete class with no fields or methods.
 */
package obfuscated;

public class EmptyHolder17 {
}
