/*
 * Declares an empty class, annotated with ClassMarkerAnnotation, with no members.
 */
package obfuscated

@ClassMarkerAnnotation
class ReservedMarkerKa5
