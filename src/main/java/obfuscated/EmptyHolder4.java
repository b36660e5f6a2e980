/*
 * Empty public class with no fields, methods or declared supertype.
 */
package obfuscated;

public class EmptyHolder4 {
}
