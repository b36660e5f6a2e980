package obfuscated

/**
 * Empty marker class; nothing but its marker annotations is declared here.
 * Declares no members; instances differ only by identity.
 * A class with no members.
 */
@ClassTag
@CommonMarker
class EmptyType
