/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the deep-link service that resolves the app's short links. TalvovioDeepLinks asks
 * <base>/resolve?shortLink=<link> (base: <talvovio.backend.url>/deeplinks); the answer is the
 * "shortLinks" entry of seed.json for that link as {longUri, requiredVersion}; an unknown link gets
 * 404, and the app then tries Firebase.
 * The route that calls it stands in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonObject

class DeepLinkRoutes(private val data: BackendData) {

    /** GET resolve?shortLink=...: the long link (and the app version it needs) of a short link. */
    fun resolve(call: BackendStub.Call): BackendStub.Reply {
        val shortLink = call.query["shortLink"]?.firstOrNull()
        val entry = data.list("shortLinks").firstOrNull { it["shortLink"]?.asString == shortLink }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "unknown short link $shortLink")
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("longUri", entry["longUri"].asString)
            addProperty("requiredVersion", entry["requiredVersion"]?.asString.orEmpty())
        })
    }
}
