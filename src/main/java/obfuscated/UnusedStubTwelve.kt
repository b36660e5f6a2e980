package obfuscated

/**
 * An empty class with no members, state or behavior of its own.
 */
@GeneratedMarker
class UnusedStubTwelve
