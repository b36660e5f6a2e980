package obfuscated

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.features.profile.ProfileEvent

/**
 * A hint box on the profile screen: header and message, an optional button (its label and the
 * event it sends), an optional icon, and whether the button leads out of the app.
 */
data class ProfileHint(
    @StringRes val header: Int,
    @StringRes val message: Int,
    @StringRes val cta: Int?,
    val event: ProfileEvent?,
    @DrawableRes val drawableRes: Int? = null,
    val isActionable: Boolean = false,
)
