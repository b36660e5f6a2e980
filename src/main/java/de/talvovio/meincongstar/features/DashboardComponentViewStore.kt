/*
 * When invoked, returns the viewModelStore of the screen owner that screenOwner resolves from a
 * null name, the owner fragment's screen key and its navigator.
 */
package de.talvovio.meincongstar.features

import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.ui.screenOwner

import obfuscated.ScreenConfig

class DashboardComponentViewStore(private val owner: ComponentFragment) : () -> Any? {
    override fun invoke(): Any {
        val name: String? = null
        val screenConfig: ScreenConfig = owner.screenConfig()
        val defNavigator: Navigator = owner.navigator()
        return screenOwner(name, screenConfig.screenKey, defNavigator).viewModelStore
    }
}
