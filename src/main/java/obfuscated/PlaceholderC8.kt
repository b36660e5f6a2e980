package obfuscated

/**
 * Empty class with only the Extent annotation.
 */
@Extent
public class PlaceholderC8
