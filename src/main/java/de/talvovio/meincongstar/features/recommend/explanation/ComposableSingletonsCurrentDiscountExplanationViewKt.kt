/*
 * Holds one stored composable lambda that draws the app Toolbar with the recommend toolbar title.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

object ComposableSingletonsCurrentDiscountExplanationViewKt {
    /**
     * CurrentDiscountExplanationView passes this as its Scaffold topBar; being a val in an object,
     * it is one lambda instance for every use.
     */
    val toolbarContent: @Composable () -> Unit = {
        Toolbar(
            title = stringResource(R.string.recommend_toolbar_title),
        )
    }
}
