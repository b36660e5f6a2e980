/*
 * Turns a message's business process name into an in-app deep link. update stores the process from
 * the JSON, findDeepLink looks it up in a fixed table, and isRequired is true only when that
 * lookup succeeds. perform opens the link through DeepLinkActivity and does nothing when there is
 * no match.
 */
package de.talvovio.meincongstar.features.messageboard

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import de.talvovio.meincongstar.features.deeplink.DeepLink
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.features.deeplink.DeepLinkUtils

data class BkeAction constructor(var businessProcess: String = "") : MessageBoardAction() {

    override fun isDismissible() = true
    override fun isAvailable() = false

    fun findDeepLink(): String? {
        return deepLinkByProcess[businessProcess]
    }

    override fun isRequired() = findDeepLink() != null

    override fun update(json: JsonObject) {
        businessProcess = json["businessProcess"].asString
    }

    override fun perform(activity: Activity) {
        val deepLink = findDeepLink()
        if (deepLink != null) {
            val deepLinkUri = DeepLinkUtils.createDeepLinkUri(activity.resources, deepLink)
            val intent = Intent(Intent.ACTION_VIEW, deepLinkUri, activity, DeepLinkActivity::class.java)
            activity.startActivity(intent)
        }
    }

    companion object {
        /**
         * Only CUSTOMER_CONTRACT_CHANGE maps to a link, which is stored as the enum constant's
         * name. Every other process yields null.
         */
        private val deepLinkByProcess = mapOf(
            "CUSTOMER_CONTRACT_CHANGE" to DeepLink.PRODUCTCHANGE.name
        )
    }
}
