package obfuscated

/**
 * Empty class carrying only marker annotations.
 * Empty class carrying only marker annotations, with no members.
 * Empty class with no members, state or behavior of its own.
 */
@GeneratedMarker
@CompiledMarker
class Marker9
