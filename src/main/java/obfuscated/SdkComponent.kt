package obfuscated

/**
 * A third-party SDK the app sets up at start.
 */
interface SdkComponent
