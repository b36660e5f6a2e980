package obfuscated

/**
 * Marks an injectable constructor or field, as the injector reads it (the same annotation as [Inject]).
 */
typealias Injected = javax.inject.Inject
