package obfuscated

/**
 * Empty primary constructor; the class declares no properties or methods.
 * Marker type with no members; it carries only its marker annotations.
 */
@TypeMarker
@ClassMarker
class StubHarbor constructor(

)
