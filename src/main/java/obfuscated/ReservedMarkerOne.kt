package obfuscated

/**
 * Empty class with no members or behaviour.
 * Empty class; it carries only its annotations and has no members.
 * Marker class with no members, carrying only its annotations.
 * Empty class that only carries its marker annotations; it holds no state.
 */
@ClassInfo
@AnnotationD
class ReservedMarkerOne
