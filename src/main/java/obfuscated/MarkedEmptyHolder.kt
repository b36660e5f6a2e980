package obfuscated

/**
 * Kept by the marker annotation even though it declares no members.
 */
@KeepMarker
class MarkedEmptyHolder
