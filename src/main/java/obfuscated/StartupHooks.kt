package obfuscated

/**
 * Loaded by AppInitializer between the tracking and push modules; it has no start-up work of its
 * own.
 */
object StartupHooks
