package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class; the marker annotations are its only content.
 */
@StubClass
@GeneratedMarker
public class MarkerNine
