package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class with no members, kept only for its annotations.
 */
@StubClass
@GeneratedMarker
public class MarkerTen
