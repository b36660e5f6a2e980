package obfuscated;

/**
 * Empty marker interface with no members.
 */
@Keep2
interface InternalMarker {
}
