package obfuscated

/**
 * Empty primary constructor; the class declares no properties or methods.
 */
@TypeMarker
class StubPebble constructor(

)
