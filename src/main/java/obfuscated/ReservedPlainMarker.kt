/*
 * Empty public class with no members, annotations or companion object.
 */
package obfuscated

public class ReservedPlainMarker
