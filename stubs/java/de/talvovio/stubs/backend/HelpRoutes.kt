/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handler for the help-and-service part, the privacy policy (ProtectedAPI v12/privacy-policy)
 * that the privacy screen shows. It answers the HTML text of "privacyPolicy" in seed.json, or a short
 * built-in policy when the seed has none, with the backend's {{external-link}} markers as they stand.
 * Also a customer's channel (marketing) permissions (MarketingApi/ProtectedMarketingApi v13
 * customers/{customerId}/permissions), kept per customer in memory, from "permissions" of the
 * customer in the seed if it has them.
 * And the communication settings (SettingsApi v13 customers/{customerId}/communication-settings):
 * the consent texts of "communicationSettings" in the seed, each channel section selected as the
 * customer's permissions say; the granted version is the one the customer last saved ("version" of
 * the permissions), else the current one.
 * The routes that call them stand in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets

class HelpRoutes(private val data: BackendData) {

    /** GET v12/privacy-policy: the policy's HTML as the raw body. */
    fun privacyPolicy(call: BackendStub.Call): BackendStub.Reply {
        val html = data.root["privacyPolicy"]?.takeIf { it.isJsonPrimitive }?.asString ?: DEFAULT_POLICY
        return BackendStub.Reply.bytes(200, "text/html; charset=utf-8", html.toByteArray(StandardCharsets.UTF_8))
    }

    private val permissions = mutableMapOf<String, JsonObject>()

    private fun permissionsOf(customerId: String): JsonObject = permissions.getOrPut(customerId) {
        val seeded = data.list("customers").firstOrNull { it["id"]?.asString == customerId }?.get("permissions")
        seeded?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject().apply {
            addProperty("infoAppPushNotification", false)
            addProperty("infoMail", false)
            addProperty("infoSms", false)
            addProperty("infoPhone", false)
            addProperty("dataAnalysisFlag", false)
        }
    }

    /** GET v13/customers/{customerId}/permissions: the CustomerChannelPermissions. */
    fun getPermissions(call: BackendStub.Call): BackendStub.Reply =
        BackendStub.Reply.json(200, permissionsOf(call.session!!.customerId).deepCopy())

    /** PATCH v13/customers/{customerId}/permissions: changes only the keys sent. */
    fun patchPermissions(call: BackendStub.Call): BackendStub.Reply {
        val body = call.json.takeIf { it.isJsonObject }?.asJsonObject
            ?: return BackendStub.Reply.error(400, "BAD_REQUEST", "no body")
        val current = permissionsOf(call.session!!.customerId)
        body.entrySet().forEach { (key, value) -> current.add(key, value) }
        return BackendStub.Reply.empty(204)
    }

    /** GET v13/customers/{customerId}/communication-settings: the granted and the current version. */
    fun communicationSettings(call: BackendStub.Call): BackendStub.Reply {
        val texts = data.root["communicationSettings"]?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "no communication settings")
        val permissions = permissionsOf(call.session!!.customerId)
        fun version(name: String) = JsonObject().apply {
            addProperty("version", name)
            add("sections", texts.getAsJsonArray("sections").deepCopy().onEach { section ->
                val key = section.asJsonObject["key"]?.takeIf { it.isJsonPrimitive }?.asString
                if (key != null) section.asJsonObject.addProperty("selected", permissions[key]?.asBoolean == true)
            })
        }
        val current = texts["version"].asString
        val granted = permissions["version"]?.takeIf { it.isJsonPrimitive }?.asString ?: current
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("grantedVersion", version(granted))
            add("currentVersion", version(current))
        })
    }

    companion object {
        const val DEFAULT_POLICY =
            "<h2>Datenschutzhinweise</h2>" +
                "<p>Wir verarbeiten Ihre Daten nur, soweit es für Ihren Vertrag nötig ist.</p>" +
                "<p>Mehr dazu auf unserer <a href=\"https://talvovio.example/datenschutz\">Datenschutzseite</a> ({{external-link}}).</p>" +
                "<p>Fragen beantwortet unser Datenschutzbeauftragter{{external-link}}.</p>"
    }
}
