package obfuscated

/**
 * Empty type kept under Retained so it survives build shrinking.
 * An empty class with no members, carrying only marker annotations.
 */
@Retained
@ClassMarker
class EmptyMarkerGamma
