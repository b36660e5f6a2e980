/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package obfuscated;

public final class EmptyFinalHolder {}
