package obfuscated

/** Does nothing. */
@KeepMarker
class NoopMarker
