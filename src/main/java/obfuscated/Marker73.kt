package obfuscated

/**
 * Empty class carrying only marker annotations, with no members.
 * Empty class that declares no members, state or behaviour of its own.
 */
@GeneratedMarker
@AnnotationD
class Marker73
