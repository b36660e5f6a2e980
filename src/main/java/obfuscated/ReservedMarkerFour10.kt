/*
 * Empty class that carries the AnnotationD annotation and nothing else.
 */
package obfuscated

@AnnotationD
class ReservedMarkerFour10
