/*
 * A StateHolder of Nothing, built with null and zero as its constructor arguments.
 */
package obfuscated

internal class EmptyStateHolder : StateHolder<Nothing>(null, 0)
