/*
 * Declares a file-private, open and memberless subclass of EmptyHolder13.
 */
package obfuscated

private open class FallbackLayout : EmptyHolder13()
