package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class; it holds no state and only marker annotations.
 */
@StubClass
@GeneratedMarker
public class MarkerEleven
