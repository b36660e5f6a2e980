/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt): the older SIM access
 * credentials call (MarsAPI v12/simaccesscredentials) that the PIN/PUK screen of the personal data
 * (SimAccessCredentialsActivity) loads: the PIN and PUK {pin, puk} of the contract the older load
 * selected (CustomerLoadRoutes), from the seed's "pinPuks".
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonObject

class SimAccessRoutes(private val data: BackendData, private val load: CustomerLoadRoutes) {

    /** GET v12/simaccesscredentials: SimAccessCredentials {pin, puk}; 404 without a contract or its PIN/PUK. */
    fun credentials(call: BackendStub.Call): BackendStub.Reply {
        val contractId = load.selectedContract(call)?.str("id")
        val entry = data.list("pinPuks").firstOrNull { it.str("contractId") == contractId }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", contractId)
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("pin", entry.str("pin"))
            addProperty("puk", entry.str("puk"))
        })
    }
}
