package obfuscated

/**
 * Has no members or state; carries just its marker annotations.
 */
@GeneratedMarker
@TypeMarker
class Placeholder78
