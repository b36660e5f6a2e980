/*
 * Returns a new DragHandlerImpl on each call, typed as InteractionTracker.
 */
package obfuscated

public object ScopeFactory {
    public fun create(): InteractionTracker = DragHandlerImpl()
}
