/*
 * Empty public class with no members, marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubEightD
