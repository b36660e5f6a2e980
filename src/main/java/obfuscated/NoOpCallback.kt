/*
 * Supplies one shared callback that accepts an Fm7 and ignores it.
 */
package obfuscated

@Suppress("unused")
private object NoOpCallback : (Fm7) -> Unit {

    // Intentionally does nothing
    override fun invoke(value: Fm7) {

    }

}
