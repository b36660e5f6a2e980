/*
 * An empty interface that carries MarkerAnnotation and declares no members.
 */
package obfuscated

@MarkerAnnotation
public interface ServiceMarker
