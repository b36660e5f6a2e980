/*
 * Declares a memberless singleton that implements EmptyMarkerType.
 */
package obfuscated

@AnnotationC
object EmptyMarkerObject : EmptyMarkerType
