package obfuscated

/**
 * Declares no members, so instances carry no state or behaviour.
 * Declares no members, constructor parameters or supertype.
 */
internal class UnusedMarkerEleven {
}
