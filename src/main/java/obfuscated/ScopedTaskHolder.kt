/*
 * Subclasses ScopedTaskBase, passing its handler and int unchanged to the base constructor.
 */
package obfuscated

internal class ScopedTaskHolder(handler: Handler2, i: Int) : ScopedTaskBase(handler, i)
