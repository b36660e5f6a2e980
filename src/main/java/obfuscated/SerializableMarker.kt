/*
 * Annotated interface with no members, so implementing it adds only the type.
 */
package obfuscated

@MarkerAnnotation
interface SerializableMarker
