/*
 * An annotated empty class, with no members and no behavior.
 */
package obfuscated

@ClassMarker
public class ReservedZ0
