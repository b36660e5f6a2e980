/*
 * Keeps the login view's options menu icon as a composable lambda held in an object, so one
 * instance is created and then reused.
 */
package de.talvovio.meincongstar.features.login

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.R
import obfuscated.AppColors

internal object ComposableSingletons {
    /**
     * Like any Kotlin object, this is initialized the first time it is accessed.
     */
    internal object LoginViewKt {
        // Icon of the login options menu, tinted with the palette's icon color.
        val iconLambda: @Composable () -> Unit = {
            Image(
                painterResource(R.drawable.ic_circle_ellipses),
                "Login Optionsmenü",
                colorFilter = ColorFilter.tint(AppColors.palette.iconTint)
            )
        }
    }
}
