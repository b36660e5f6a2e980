/*
 * Empty class declaring no fields, constructors or methods of its own.
 */
package obfuscated;

public class EmptyHolder36 {
}
