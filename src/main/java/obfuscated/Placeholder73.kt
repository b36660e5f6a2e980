package obfuscated

/**
 */
@TypeMarker
class Placeholder73
