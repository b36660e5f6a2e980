package obfuscated

/**
 * Empty class with no fields or methods; instances hold nothing.
 */
@GeneratedMarker
public class SettingsMarker2
