package obfuscated

/**
 */
@ClassTag
class EmptyMarkerE2
