/*
 * Reports whether a recomposer state comes after Idle in enum order.
 */
package obfuscated

internal fun RecomposerAwaitIdleCoroutine(state: Recomposer.State): Boolean {
    return state > Recomposer.State.Idle
}
