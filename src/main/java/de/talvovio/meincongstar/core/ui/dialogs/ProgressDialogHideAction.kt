/*
 * Runs when the observer's pending hide fires. It gets the NavController from the injector and
 * steps back one page if there is a page to return to. It then clears pendingHide.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import de.talvovio.injection.Keys
import de.talvovio.libs.navigation.NavController
import obfuscated.Injector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class ProgressDialogHideAction(
    private val observer: TalvovioProgressDialog.Companion.ProgressDialogObserver
) : () -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke() {
        val injector = Injector.getInstance()
        // Resolve the NavController from the injector while holding its lock
        val lock = Injector.lock
        lock.lock()
        val navController: NavController
        try {
            val type = typeOf<NavController>().javaType
            val key = Keys.keyFor(type)
            // Reuses an existing binding for the key when present, otherwise asks the injector to
            // create one; both happen under Injector.lock.
            navController = (injector.bindings[key]?.get() ?: injector.create(type, key)) as NavController
        } finally {
            lock.unlock()
        }
        // With one page or fewer nothing is popped.
        if (navController.pages.size > 1) {
            navController.navigateBack()
        }
        // Cleared whether or not navigation happened.
        observer.pendingHide = null
    }
}
