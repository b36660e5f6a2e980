package obfuscated

/**
 * Empty class that carries only its marker annotations.
 */
@DataClassAnnotation
@GeneratedMarker
class StubD4
