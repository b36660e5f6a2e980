/*
 * Shared no-argument function that returns null each time it is called.
 */
package obfuscated

val nullSupplier25 = { null } as () -> Nothing?
