package obfuscated

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner
import java.util.LinkedHashMap

@AnnotationD
class SavedStateRestarter(
    val owner: SavedStateRegistryOwner,
    val attachCallback: () -> Unit
) {
    val components = PlaceholderMarkerFour2()

    val providers = LinkedHashMap<Any?, Any?>()

    var canRestore = true

    var restoredState: Bundle? = null
    /** `true` once [attach] has run. */
    var attached = false
    var restoreConsumed = false

    /**
     * Runs [attachCallback] and registers a lifecycle observer on [owner]. May only be called once,
     * while the owner is still in its initialization stage.
     */
    fun attach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        // Both checks run before attachCallback, so a rejected call has no side effects.
        check(!attached) { "SavedStateRegistry was already attached." }
        attachCallback()
        owner.lifecycle.addObserver(RestarterObserver(3, this))
        // Set last, so if attachCallback or addObserver throws, attached stays false.
        attached = true
    }

    companion object
}
