/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handler for the help-and-service part, the privacy policy (ProtectedAPI v12/privacy-policy)
 * that the privacy screen shows. It answers the HTML text of "privacyPolicy" in seed.json, or a short
 * built-in policy when the seed has none, with the backend's {{external-link}} markers as they stand.
 * The route that calls it stands in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import java.nio.charset.StandardCharsets

class HelpRoutes(private val data: BackendData) {

    /** GET v12/privacy-policy: the policy's HTML as the raw body. */
    fun privacyPolicy(call: BackendStub.Call): BackendStub.Reply {
        val html = data.root["privacyPolicy"]?.takeIf { it.isJsonPrimitive }?.asString ?: DEFAULT_POLICY
        return BackendStub.Reply.bytes(200, "text/html; charset=utf-8", html.toByteArray(StandardCharsets.UTF_8))
    }

    companion object {
        const val DEFAULT_POLICY =
            "<h2>Datenschutzhinweise</h2>" +
                "<p>Wir verarbeiten Ihre Daten nur, soweit es für Ihren Vertrag nötig ist.</p>" +
                "<p>Mehr dazu auf unserer <a href=\"https://talvovio.example/datenschutz\">Datenschutzseite</a> ({{external-link}}).</p>" +
                "<p>Fragen beantwortet unser Datenschutzbeauftragter{{external-link}}.</p>"
    }
}
