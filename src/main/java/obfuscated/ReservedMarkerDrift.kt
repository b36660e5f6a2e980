/*
 * Member-less class that only carries the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class ReservedMarkerDrift
