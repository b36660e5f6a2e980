package obfuscated

/**
 * Marks a module's provider method, as the injector reads it.
 */
typealias ProvidesMarker = de.talvovio.injection.Provides
