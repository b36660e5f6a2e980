package obfuscated

/**
 * Marks a type whose instance is shared by every injector scope.
 */
typealias AppModel = de.talvovio.injection.ApplicationScope
