/*
 * Marker annotation kept at runtime, documented, and tagged with MarkerKind and MarkerGroup.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
@MarkerKind
@MarkerGroup
annotation class ApiMarker3
