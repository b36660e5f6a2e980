/*
 * Hosts the change-password screen, with its title and content delegated to composables. Back
 * presses and every menu selection go through popBackStackOrFinish, which asks the view model
 * whether navigation may proceed. Hiding the screen sends one tracking event.
 */
package obfuscated

import android.os.Bundle
import android.view.MenuItem

import androidx.compose.runtime.Composer

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ClassMarker
@TypeMarker
class ChangePasswordFragment(
    arguments: Bundle,
) : AbstractScreen(arguments, false, 4) {
    @JvmField
    val viewModel: androidx.lifecycle.V =
        fragmentInjectedViewModel(ChangePasswordViewModel::class, null, ChangePasswordViewModelParameters)

    /**
     * While isLoading is true, it shows the blocked-navigation message tagged "change_password"
     * and stays on the screen; otherwise it pops through navController.popWithDefaults.
     */
    override fun popBackStackOrFinish() {
        (viewModel.value as ChangePasswordViewModel).apply {
            if (isLoading.value as Boolean) {
                stringTag.show(
                    R.string.change_password_back_navigation_blocked,
                    "change_password"
                )
            } else {
                navController.popWithDefaults()
            }
        }
    }

    /**
     * Every menu item, whatever its id, acts as back and is reported as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        popBackStackOrFinish()
        return true
    }

    override fun onHide() {
        val value = viewModel.value as ChangePasswordViewModel
        value.tracking.trackEvent(listOf("profil", "Passwort ändern"))
    }

    /**
     * When bit 0 of changed is clear and u() returns true, y() runs instead of
     * ChangePasswordTitle. In either case, a scope returned by a0() gets a ScreenTitleRestart
     * holding changed and this; Content follows the same pattern.
     */
    override fun getTitle(changed: Int, composer: Composer) {
        val restartComposer: androidx.compose.runtime.b = composer.r(386697101)
        if ((changed and 1) == 0 && restartComposer.u()) {
            restartComposer.y()
        } else {
            ChangePasswordTitle(0, restartComposer)
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = ScreenTitleRestart(changed, 18, this)
        }
    }

    override fun Content(changed: Int, composer: Composer) {
        val restartComposer: androidx.compose.runtime.b = composer.r(-1162284370)
        if ((changed and 1) == 0 && restartComposer.u()) {
            restartComposer.y()
        } else {
            ProfileChangePasswordScreen(0, restartComposer)
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = ScreenContentRestart(changed, 10, this)
        }
    }
}
