/*
 * Declares an empty interface that carries two annotations and has no members.
 */
package obfuscated

@MarkerAnnotationRuntime
@GeneratedMarker
public interface EmptyContract
