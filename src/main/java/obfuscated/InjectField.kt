package obfuscated

/**
 * Marks an injectable field, as the injector reads it.
 */
typealias InjectField = javax.inject.Inject
