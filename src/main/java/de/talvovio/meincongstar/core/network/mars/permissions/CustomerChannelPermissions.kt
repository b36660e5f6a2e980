/*
 * Holds nullable permission flags for app push, mail, SMS and phone, plus dataAnalysisFlag,
 * uwgFlag and an optional version. Every field defaults to null, which stays distinct from an
 * explicit false.
 */
package de.talvovio.meincongstar.core.network.mars.permissions

import androidx.annotation.Keep

@Keep
data class CustomerChannelPermissions(
    val infoAppPushNotification: Boolean? = null,
    val infoMail: Boolean? = null,
    val infoSms: Boolean? = null,
    val infoPhone: Boolean? = null,
    val dataAnalysisFlag: Boolean? = null,
    val uwgFlag: Boolean? = null,
    val version: String? = null
)
