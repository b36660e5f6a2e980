package obfuscated

/**
 * Marker class; it has no members and exists only to carry the annotation.
 */
@SettingsAnnotation class PlaceholderMarker
