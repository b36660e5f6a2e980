package obfuscated;

/**
 * Has no members: a marker annotation, as the classes that carry it use it.
 */
@TypeMarker
public @interface ModelMarker {
}
