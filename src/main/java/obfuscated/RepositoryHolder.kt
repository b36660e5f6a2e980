/*
 * Builds the single StateSaver once, when this object is first initialized.
 */
package obfuscated

object RepositoryHolder {

    @JvmField
    val REGISTRY: StateSaver

    init {
        val restoreCallback = RestoreCallback(7)
        val saveCallback = SaveCallback(20)
        REGISTRY = StateSaver(saveCallback, restoreCallback)
    }
}
