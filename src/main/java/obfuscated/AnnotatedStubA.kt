/*
 * An empty class whose only content is the AnnotationD marker.
 */
package obfuscated

@AnnotationD
class AnnotatedStubA
