package obfuscated

/**
 * Has no members or behaviour of its own; only the annotations are carried.
 * Empty class with no members; only marker annotations are applied.
 */
@StubClass
@GeneratedMarker
public class MarkerTwelve
