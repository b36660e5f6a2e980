package obfuscated

/**
 * The scope annotation the injector honours: one instance per injector.
 */
typealias AppScoped = javax.inject.Singleton
