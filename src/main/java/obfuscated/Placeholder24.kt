package obfuscated

/**
 * Public class without members, annotated with DataClassAnnotation and GeneratedMarker.
 */
@DataClassAnnotation
@GeneratedMarker
class Placeholder24
