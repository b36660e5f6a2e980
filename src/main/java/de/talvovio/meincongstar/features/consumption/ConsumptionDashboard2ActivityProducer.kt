/*
 * Acts as a zero-arity function whose each call reads the fragment's args, runs
 * ScreenUtils.prepare on them, chooses a screen class and returns the result of openScreen on the
 * fragment's main activity with an intent built from name, scope key and navigator.
 */
package de.talvovio.meincongstar.features.consumption

import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.openScreen
import de.talvovio.meincongstar.core.ui.screenIntent
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import obfuscated.ScreenUtils

class ConsumptionDashboard2ActivityProducer(private val property: ComponentFragment) :
    Lambda<Any?>(0), () -> Any? {

    // No screen name is passed for this component.
    private val name: String? = null

    override fun invoke(): Any? {
        val args = property.args
        // The same args object goes to prepare first and then to openScreen.
        ScreenUtils.prepare(property, args)
        // Since name is always null here, MainActivity::class.java is chosen and
        // config.activityClass is never read.
        val screenClass: Serializable =
            if (name == null) MainActivity::class.java else property.config.activityClass
        return openScreen(
            property.mainActivity,
            screenIntent(name,
                property.config.scopeKey,
                property.navigator), args,
            screenClass
        )
    }
}
