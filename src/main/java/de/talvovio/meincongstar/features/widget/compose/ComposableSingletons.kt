/*
 * Keeps one composable lambda, created once as an object property, that renders the toolbar with
 * the data consumption widget configuration title.
 */
package de.talvovio.meincongstar.features.widget.compose

import androidx.compose.runtime.Composable

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

internal object ComposableSingletons {

    internal object DataConsumptionWidgetConfigViewKt {

        val toolbarTitleLambda: @Composable () -> Unit = {
            Toolbar(R.string.data_consumption_widget_config_title)
        }
    }
}
