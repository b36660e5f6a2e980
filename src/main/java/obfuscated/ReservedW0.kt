/*
 * An annotated class with no members, fields or behavior.
 */
package obfuscated

@ClassMarker
public class ReservedW0
