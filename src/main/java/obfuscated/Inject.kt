package obfuscated

/**
 * Marks an injectable constructor or field, as the injector reads it.
 */
typealias Inject = javax.inject.Inject
