/*
 * Declares an empty implementation of MarkerContract with no members of its own.
 */
package obfuscated

public class NoOpImpl : MarkerContract
