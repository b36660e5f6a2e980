package obfuscated

/**
 * A marker-annotated class with no members.
 */
@Marker
class EmptyHolder18
