/*
 * Builds a screen for the owning fragment when invoked. It first validates the fragment's
 * arguments. It then passes createScreen the owner's activity, a screen intent made from the
 * screen config's key and the navigator, the original arguments and a destination class.
 */
package de.talvovio.meincongstar.features.bills

import android.os.Bundle

import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.createScreen
import de.talvovio.meincongstar.core.ui.screenIntent

import java.io.Serializable

import obfuscated.ArgumentsValidator
import obfuscated.ScreenConfig

class BillsComponentViewArguments(private val owner: ComponentFragment) : () -> Any? {
    override fun invoke(): Any {
        val name: String? = null
        val arguments: Bundle? = owner.arguments
        ArgumentsValidator.validate(owner, arguments)
        // Since name is a local null, the destination is always MainActivity and the activityClass
        // branch is never taken.
        val intentDestination: Serializable = if(name == null) MainActivity::class.java else owner.screenConfig().activityClass
        val activityContext: MainActivity = owner.activity()
        val screenConfig: ScreenConfig = owner.screenConfig()
        val navigator: Navigator = owner.navigator()
        return createScreen(activityContext, screenIntent(name, screenConfig.screenKey, navigator), arguments, intentDestination)
    }
}
