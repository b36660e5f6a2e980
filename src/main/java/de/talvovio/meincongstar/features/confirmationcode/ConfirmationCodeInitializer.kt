/*
 * Registers the two confirmation-code screens as named navigation targets when androidx.startup
 * runs this initializer. create takes the NavigationRegistry from the Injector and adds one target
 * per screen, each built from the Bundle it is handed.
 */
package de.talvovio.meincongstar.features.confirmationcode

import android.content.Context
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.features.confirmationcode.request.RequestConfirmationCodeScreen
import de.talvovio.meincongstar.features.confirmationcode.validate.ValidateConfirmationCodeScreen
import obfuscated.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import androidx.startup.Initializer

class ConfirmationCodeInitializer() : Initializer<Unit> {

    /**
     * Listing CoreInitializer makes androidx.startup run it first, so create can use the Injector.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        CoreInitializer::class.java
    )

    override fun create(context: Context) {
        Injector.get().get<NavigationRegistry>().run {
            register(
                NavTarget(
                    name = "request_confirmation_code"
                ) {
                    RequestConfirmationCodeScreen(it)
                }
            )
            register(
                NavTarget(
                    name = "validate_confirmation_code"
                ) {
                    ValidateConfirmationCodeScreen(it)
                }
            )
        }
    }
}
