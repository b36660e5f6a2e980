/*
 * An empty, instantiable class with no fields or methods of its own.
 */
package obfuscated;

public class EmptyHolder21 {
}
