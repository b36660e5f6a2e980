/*
 * Screen for topping up by direct debit. It records a page view under three path segments when
 * hidden and passes view-model events to a screen handler once the view exists. It draws a top app
 * bar with a localized title above the body. The view model is created lazily with
 * TopUpViewModelParameters, so it is built on the first read of value, in onHide or onViewCreated.
 */
package obfuscated

import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ClassMetadata
@SourceInfo
class TopUpDirectDebitFragment(arguments: Bundle) : AbstractScreen(arguments) {

    val viewModel: Lazy<TopUpDirectDebitViewModel> =
        createViewModel(TopUpDirectDebitViewModel::class, null, TopUpViewModelParameters)

    /**
     * Every menu item sends the user home, and returning true marks the selection as handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        AbstractScreen.navigateHome(this)
        return true
    }

    override fun onHide() {
        val value = viewModel.value
        val list = listOf(
            "vertrag",
            "guthaben-aufladen",
            "sofort-aufladung-auswahl"
        )
        PageTracking.trackPage(value.tracker, list)
    }

    override fun onViewCreated(activity: HostActivity, lifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        EventObservers.observe(viewModel.value.events, lifecycleOwner, ScreenEventHandler(26, this))
    }

    override fun Content(changed: Int, composer: Composer) {
        val restartComposer = composer.startRestartGroup(2003114068)
        // The body is skipped only when bit 0 of changed is clear and the composer allows
        // skipping. When endRestartGroup returns a scope, that scope gets a restart lambda holding
        // this screen and changed.
        if (changed and 1 == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            TopUpDirectDebitContent.Body(0, restartComposer)
        }
        restartComposer.endRestartGroup()?.updateScope(ScreenRestartLambda(this, changed, 1))
    }

    override fun TopBar(changed: Int, composer: Composer) {
        val restartComposer = composer.startRestartGroup(-244899531)
        // Same skip rule as in Content, under its own group key.
        if (changed and 1 == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Only the title is passed; every other argument is null or zero.
            AppBars.TopAppBar(
                null,
                StringResources.stringResource(
                    R.string.top_up_direct_debit_title,
                    restartComposer
                ),
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                restartComposer,
                0,
                2045
            )
        }
        restartComposer.endRestartGroup()?.updateScope(IndexedRestartLambda(changed, 25, this))
    }
}
