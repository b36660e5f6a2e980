package obfuscated

/**
 * The store rating feature's module for the app's injector; it adds no bindings of its own.
 */
class DefaultSetProvider
