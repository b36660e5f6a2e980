/*
 * Holds one shared composable lambda that renders toolbar with the purple close icon as its
 * leading icon; because it is a var, replacing it changes it for every later caller.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.components.toolbar

internal object ComposableSingletonsRecommendationView {
    var closeButtonComposable: @Composable () -> Unit = {
        toolbar(
            leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_close_purple)
        )
    }
}
