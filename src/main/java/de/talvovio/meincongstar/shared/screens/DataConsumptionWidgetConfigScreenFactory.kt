/*
 * Builds a DataConsumptionWidgetConfigScreen from the Bundle it receives, serving as a (Bundle) ->
 * Screen function object for navigation.
 */
package de.talvovio.meincongstar.shared.screens

import android.os.Bundle
import de.talvovio.libs.navigation.Screen
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfigScreen

internal object DataConsumptionWidgetConfigScreenFactory : (Bundle) -> Screen {
    override fun invoke(it: Bundle) = DataConsumptionWidgetConfigScreen(it)
}
