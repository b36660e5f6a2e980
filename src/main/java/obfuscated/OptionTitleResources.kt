/*
 * Builds a two-entry SMS keyword list: one fixed literal and one string resource.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R

class OptionTitleResources(
    resources: Resources,
) {
    val smsKeywords = listOf(
        "Bestätigungscode",
        resources.getString(R.string.reset_password_sms_keyword),
    )
}
