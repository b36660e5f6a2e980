package obfuscated

/**
 * Has no members or behaviour of its own beyond its annotation.
 * Implements MarkerContract but adds no members of its own.
 */
@TypeMarker
class Placeholder89 : MarkerContract
