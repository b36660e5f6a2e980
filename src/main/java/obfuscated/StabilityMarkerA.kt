/*
 * Empty public class with no members, constructor arguments or annotations.
 */
package obfuscated

public class StabilityMarkerA
