package obfuscated

/** The constructor that the dependency container calls, as the repositories name it. */
typealias ConstructorMarker = javax.inject.Inject
