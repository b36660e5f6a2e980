package obfuscated

/**
 * Marks a type with one instance for the app, as the injector reads it.
 */
typealias AppSingleton = javax.inject.Singleton
