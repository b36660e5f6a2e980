package obfuscated

/**
 * Installed on the application injector at start. Its types are built from their injectable
 * constructors, so it declares no provider methods yet.
 */
class ContractModule
