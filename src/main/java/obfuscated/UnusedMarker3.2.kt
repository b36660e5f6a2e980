package obfuscated

/**
 * Keep marks the class so shrinking does not remove it, even with no references.
 */
@Keep
class UnusedMarker3
