package obfuscated

/**
 * A function taking no arguments (Kotlin's Function0), as the compiled lambdas implement it.
 */
typealias ZeroArgFunction = () -> Any?
