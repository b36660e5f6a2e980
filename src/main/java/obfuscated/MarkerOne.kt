package obfuscated

/**
 * Empty class with no members; it carries only marker annotations.
 * Has no members or behaviour of its own; only the annotations are carried.
 */
@GeneratedMarker
@StubClass
class MarkerOne
