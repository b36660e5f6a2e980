package obfuscated

/**
 * Marks an injectable constructor or field, as the injector reads it.
 */
typealias Inject2 = javax.inject.Inject
