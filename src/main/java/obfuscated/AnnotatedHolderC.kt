package obfuscated

/**
 * Carries only the marker annotation.
 */
@KeepMarker
internal class AnnotatedHolderC
