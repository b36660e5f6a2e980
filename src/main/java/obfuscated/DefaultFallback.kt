/*
 * Module-internal subclass of FallbackBase that adds no behaviour of its own.
 */
package obfuscated

internal class DefaultFallback : FallbackBase()
