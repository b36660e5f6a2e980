package obfuscated

/**
 * Takes no arguments and keeps no state; only its annotations are attached.
 * Marker type with no members; it carries only its marker annotations.
 */
@TypeMarker
@ClassMarker
class StubOrchard constructor(

)
