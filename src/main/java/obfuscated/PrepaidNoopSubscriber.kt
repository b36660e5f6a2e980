package obfuscated

/**
 * Empty internal class implementing ConfigMarker6 with no members of its own.
 */
internal class PrepaidNoopSubscriber : ConfigMarker6
