/*
 * Concrete BatchSource subclass that adds no fields or methods of its own.
 */
package obfuscated;

public class BatchSourceImpl extends BatchSource {}
