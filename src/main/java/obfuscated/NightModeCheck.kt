/*
 * True only when uiMode's night bits equal UI_MODE_NIGHT_YES; all other mode flags are masked off
 * first.
 */
package obfuscated

import android.content.res.Configuration
import android.content.res.Resources

object NightModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
