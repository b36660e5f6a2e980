package obfuscated

/**
 * The app's reflection injector, under the name AppInitializer and the features use.
 */
typealias Injector = de.talvovio.injection.Injector
