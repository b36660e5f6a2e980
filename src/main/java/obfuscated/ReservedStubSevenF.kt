/*
 * Empty public class with no members, annotated with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubSevenF
