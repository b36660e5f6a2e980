package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class with no members; it carries only marker annotations.
 */
@StubClass
@GeneratedMarker
public class MarkerEight
