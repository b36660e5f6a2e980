/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package obfuscated;

public interface EmptyMarkerInterface2 {}
