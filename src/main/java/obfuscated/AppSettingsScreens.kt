/*
 * Composable entry points for the app settings screen. appSettingsScreen reads the view model's
 * uiState, registers an ON_PAUSE action and passes the state and viewModel::handleEvent to
 * appSettingsScreenContent, which shows its content inside AppScreenFrame. appSettingsTopBar
 * renders the localized title using the current headline typography and text color. Each function
 * stores a restart lambda in the d field of whatever a0() returns, so the same inputs can be
 * replayed later.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R

object AppSettingsScreens {
    @JvmStatic
    fun appSettingsTopBar(changed: Int, composer: Composer) {
        val restartComposer = composer.r(-1099523694)
        // The y() branch is taken only when the caller passes changed as 0 and u() returns true;
        // any nonzero changed always renders the title.
        if (changed == 0 && restartComposer.u()) {
            restartComposer.y()
        } else {
            val title = Strings.resolve(R.string.app_settings_title, restartComposer)
            val headline = TypographyTokens.current.headline
            val style = TextStyleSpec.copy(headline, ColorTokens.current.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214)
            TitleText.render(null, title, null, null, null, style, null, TitleOptions.defaults.value, null, restartComposer, 0, 1725)
        }
        val endRestartGroup = restartComposer.a0()
        if (endRestartGroup != null) {
            endRestartGroup.d = IntRestartLambda(changed, 16)
        }
    }

    @JvmStatic
    fun appSettingsScreenContent(uiState: AppSettingsState, onEvent: Function1<*, Unit>, composer: Composer, changed: Int) {
        val restartComposer = composer.r(1562153280)
        // Bit 0x04 or 0x02 records whether N(uiState) returned true, and bit 0x20 or 0x10 does the
        // same for n(onEvent). Example: with changed 0 and both calls false, dirty is 0x12.
        val dirty = (if (restartComposer.N(uiState)) 0x04 else 0x02) or changed or (if (restartComposer.n(onEvent)) 0x20 else 0x10)
        // The mask 0x5b keeps bits 0x40, 0x10, 0x08, 0x02 and 0x01. Example: N true and changed 0
        // gives dirty 0x14, masked to 0x10, so the content is emitted without consulting u().
        if ((dirty and 0x5b) == 0x12 && restartComposer.u()) {
            restartComposer.y()
        } else {
            AppScreenFrame.show(ComposableLambdas.rememberLambda(-1654004265, restartComposer, AppSettingsContentLambda(uiState, onEvent)), restartComposer, 0x06)
        }
        val endRestartGroup = restartComposer.a0()
        if (endRestartGroup != null) {
            // Captures the caller's original changed value, not dirty.
            endRestartGroup.d = SettingsRestartLambda(uiState, onEvent, changed, 4)
        }
    }

    @JvmStatic
    fun appSettingsScreen(viewModel: AppSettingsViewModel, composer: Composer, changed: Int) {
        val restartComposer = composer.r(-336940774)
        // The collected value is cast to AppSettingsState, so a value of any other type throws
        // ClassCastException.
        val state = androidx.compose.runtime.C.b(viewModel.uiState, restartComposer, 8).value as AppSettingsState
        LifecycleEffects.onLifecycleEvent(Lifecycle.Event.ON_PAUSE, ViewModelActionLambda(9, viewModel), restartComposer, 6)
        // Passes changed as 0, so none of this caller's bits reach the content's dirty mask. This
        // function has no skip branch and runs its whole body on every call.
        appSettingsScreenContent(state, viewModel::handleEvent, restartComposer, 0)
        val endRestartGroup = restartComposer.a0()
        if (endRestartGroup != null) {
            endRestartGroup.d = ViewModelRestartLambda(changed, 14, viewModel)
        }
    }
}
