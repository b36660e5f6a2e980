package obfuscated;

/**
 * Empty marker annotation with no members.
 */
@Keep2
@interface InternalMarker {
}
