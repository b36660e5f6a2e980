package obfuscated

/**
 * Marker class; it has no members and exists only to carry its annotations.
 * Member-less class; its annotations are all it carries.
 */
@SystemGenerated
@GeneratedMarker
@SettingsAnnotation class PlaceholderMarker
