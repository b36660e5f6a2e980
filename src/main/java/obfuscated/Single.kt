package obfuscated

/**
 * Marks a type the injector creates once and then shares, as javax.inject.Singleton does.
 */
typealias Single = javax.inject.Singleton
