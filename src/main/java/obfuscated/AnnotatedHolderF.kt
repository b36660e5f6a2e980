package obfuscated

/**
 * Carries only the marker annotation.
 */
@KeepMarker
class AnnotatedHolderF
