package obfuscated

/**
 * Has no fields or methods; only its marker annotations are attached.
 * Marker class with no members.
 * Empty class with no members or constructor parameters.
 * Kept by the Retained annotation; the class declares no members or state.
 */
@TypeMarker
@Retained
class StubDelta
