package obfuscated

import androidx.annotation.StringRes

/**
 * One row of the legal page: its title and, for a page outside the app, its address.
 */
data class LegalEntry(@StringRes val titleRes: Int, @StringRes val urlRes: Int = -1) {
    val external: Boolean get() = urlRes != -1
}
