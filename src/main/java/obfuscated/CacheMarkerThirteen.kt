/*
 * Declares an empty class implementing MarkerInterface, annotated with AnnotationD and
 * AnnotationC.
 */
package obfuscated

@AnnotationD
@AnnotationC
class CacheMarkerThirteen : MarkerInterface
