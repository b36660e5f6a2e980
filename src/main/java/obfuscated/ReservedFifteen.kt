/*
 * Empty class with no members, carrying only the ReservedAnnotation marker.
 */
package obfuscated

@ReservedAnnotation
class ReservedFifteen
