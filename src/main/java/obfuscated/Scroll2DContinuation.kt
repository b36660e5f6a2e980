/*
 * Suspending scroll2D function that takes a NoOpHandler owner and a TwoDimensionalScrollScope
 * block.
 */
package obfuscated

internal suspend fun scroll2D(owner: NoOpHandler, block: suspend TwoDimensionalScrollScope.() -> Unit) {
    throw NullPointerException()
}
