/*
 * Holds one stored composable lambda that draws the app Toolbar with the recommend toolbar title
 * string.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

object ComposableSingletonsFriendZoneExplanationViewKt {
    /**
     * Created once with the object, so every reader gets the same lambda instance.
     */
    val toolbarContent: @Composable () -> Unit = {
        Toolbar(
            title = stringResource(R.string.recommend_toolbar_title),
        )
    }
}
