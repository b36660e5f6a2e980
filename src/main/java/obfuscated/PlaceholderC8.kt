package obfuscated

/**
 * Empty class with only its marker annotations.
 */
@Extent
@Marker
public class PlaceholderC8
