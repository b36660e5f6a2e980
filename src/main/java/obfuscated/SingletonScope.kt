package obfuscated

/**
 * The scope annotation the injector honours: one instance per injector.
 */
typealias SingletonScope = javax.inject.Singleton
