package obfuscated

/**
 * Empty class whose only content is the MarkerAnnotation; it has no members.
 */
@MarkerAnnotation
class PlaceholderMarkerFive {
}
