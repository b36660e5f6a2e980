package obfuscated

/**
 * No members; the class exists only as an annotated type.
 */
@CommonMarker
class EmptyShell
