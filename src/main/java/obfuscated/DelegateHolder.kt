/*
 * Holds one ActionProvider, exposed read-only as delegate.
 */
package obfuscated

internal class DelegateHolder(
    val delegate: ActionProvider,
)
