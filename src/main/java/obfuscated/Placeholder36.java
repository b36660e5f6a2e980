/*
 * Public, extendable class with no declared fields, methods or constructors.
 */
package obfuscated;

public class Placeholder36 {
}
