/*
 * Private generic class with no members that implements StateMarker, annotated with AnnotationD
 * and AnnotationE.
 */
package obfuscated

@AnnotationD
@AnnotationE
private class ProviderHolder3<T : Any> : StateMarker
