package obfuscated

/**
 * Marks an injectable constructor or field, as the injector reads it.
 */
typealias InjectConstructor = javax.inject.Inject
