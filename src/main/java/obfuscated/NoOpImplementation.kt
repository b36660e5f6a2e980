package obfuscated

/** Empty implementation of [ComponentContract]. */
@InternalMarker
internal class NoOpImplementation : ComponentContract
