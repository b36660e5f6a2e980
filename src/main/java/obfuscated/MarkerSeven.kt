package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class; only marker annotations are applied to it.
 */
@StubClass
@GeneratedMarker
public class MarkerSeven
