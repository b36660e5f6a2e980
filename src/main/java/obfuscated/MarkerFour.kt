package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class with no members, kept for its marker annotations only.
 */
@StubClass
@GeneratedMarker
public class MarkerFour
