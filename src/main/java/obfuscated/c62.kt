package obfuscated

/**
 * Marks an injectable field, as the injector reads it.
 */
typealias c62 = javax.inject.Inject
