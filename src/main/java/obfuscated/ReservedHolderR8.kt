package obfuscated

/**
 * An empty class that carries four marker annotations and has no members.
 */
@RuntimeMarker4
@GeneratedMarker
@MarkerAnnotation2
@ComponentMarker
class ReservedHolderR8
