/*
 * Composes the push settings screen. PushSettingsScreen reads the view model's uiState value and
 * passes it, with a reference to the view model's handleEvent, to PushSettingsContent, which
 * places a remembered content lambda inside SettingsSurface.wrap; PushNotificationSwitch shows the
 * switch title text. Each function registers a restart lambda holding its own arguments, so
 * recomposition calls it again with the same inputs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

fun PushNotificationSwitch(changed: Int, composer: Composer) {
    val restartComposer = composer.startRestartGroup(-1491852321)
    // The function has no inputs besides changed, so with zero flags and a skipping composer its
    // text is left as is.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val title = StringResources.get(R.string.settings_push_notification_enabled_switch_title, restartComposer)
        val baseStyle = AppTheme.typography.labelStyle
        // Only the color is replaced with the primary text color; the other arguments stay at zero
        // or null.
        val titleStyle = TextStyleSpec.copy(
            baseStyle,
            ThemeColors.Companion.primaryText,
            0L,
            null,
            null,
            0L,
            null,
            0,
            0L,
            null,
            null,
            0,
            0,
            16777214
        )
        ThemedText.text(
            null,
            title,
            null,
            null,
            null,
            titleStyle,
            null,
            LabelDefaults.Companion.defaultMode,
            null,
            restartComposer,
            0,
            1725
        )
    }
    restartComposer.endRestartGroup()?.updateScope(ChangedRestartLambda(changed, 28))
}

fun PushSettingsContent(
    uiState: PushSettingsUiState,
    onEvent: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1933074884)
    // uiState takes the 2/4 slot and onEvent the 16/32 slot, each upper value meaning changed.
    val dirty = (if (restartComposer.changed(uiState)) 4 else 2) or changed or
        (if (restartComposer.changedInstance(onEvent)) 32 else 16)
    // Skips only when both report unchanged, giving exactly 18, and the other masked bits are
    // clear; a changed uiState adds 4 instead of 2 and forces the body.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        SettingsSurface.wrap(
            ComposableLambdas.remember(1829475035, restartComposer, PushSettingsContentLambda(uiState, onEvent)),
            restartComposer,
            6
        )
    }
    restartComposer.endRestartGroup()?.updateScope(UiStateRestartLambda(uiState, onEvent, changed, 3))
}

fun PushSettingsScreen(viewModel: PushPermissionViewModel, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-500804322)
    // No skip check here: every run recomposes the content with flags 0, leaving
    // PushSettingsContent to compare its arguments itself.
    PushSettingsContent(
        androidx.compose.runtime.C.b(viewModel.uiState, restartComposer, 8).value as PushSettingsUiState,
        HandleEventReference(
            1,
            viewModel,
            PushPermissionViewModel::class.java,
            "handleEvent",
            "handleEvent(Lde/talvovio/meincongstar/features/settings/pushsettings/PushSettingsUiEvent;)V",
            0
        ),
        restartComposer,
        0
    )
    restartComposer.endRestartGroup()?.updateScope(ViewModelRestartLambda(changed, 22, viewModel))
}
