/*
 * Subclass of BaseHolder that adds no fields, methods or behaviour of its own.
 */
package obfuscated;

public class EmptyHolder20 extends BaseHolder {
}
