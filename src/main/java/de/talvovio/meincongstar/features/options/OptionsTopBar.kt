package de.talvovio.meincongstar.features.options

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

/**
 * The options screen's title bar: the app's toolbar with the screen's title (the compiled lambda in
 * ComposableSingletons.OptionsViewKt calls ToolbarWithTitleRes(R.string.options_title_action_bar)),
 * so it offers Up when a screen lies under the options.
 */
@Composable
fun OptionsTopBar() {
    Toolbar(R.string.options_title_action_bar)
}
