package obfuscated

/**
 * Marks a type whose instance is shared by every injector scope.
 */
typealias Injectable = de.talvovio.injection.ApplicationScope
