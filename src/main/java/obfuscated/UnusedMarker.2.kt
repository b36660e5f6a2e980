package obfuscated

/**
 * Has no members.
 */
class UnusedMarker {
}
