/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the older load call (ProtectedAPI v12/load) with which the legacy ContractModel selects a contract
 * (POST, LoadRequest {msisdn}) and reads the selected contract's data (GET): LoadResponse {contract}
 * with the contract of "contracts" in seed.json in the ContractDto form. The selection is kept per
 * login session in memory. The routes that call them stand in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonObject

class ContractRoutes(private val data: BackendData) {

    private val selected = mutableMapOf<String, String>()

    /** POST v12/load: selects the session customer's contract with this msisdn (digits) and answers its load data. */
    fun selectAndLoad(call: BackendStub.Call): BackendStub.Reply {
        val digits = call.json.obj()?.str("msisdn").orEmpty().filter { it.isDigit() }
        val contract = customerContracts(call).firstOrNull { c ->
            c.getAsJsonObject("msisdn")?.let { it.str("areaCode").orEmpty() + it.str("cli").orEmpty() } == digits
        } ?: return BackendStub.Reply.error(404, "404", "contract_not_found")
        selected[call.session!!.accessToken] = contract.str("id")!!
        return BackendStub.Reply.json(200, loadResponse(contract))
    }

    /** GET v12/load: the load data of the session's selected contract (504 when none is selected, as for an empty cache). */
    fun load(call: BackendStub.Call): BackendStub.Reply {
        val id = selected[call.session!!.accessToken]
        val contract = customerContracts(call).firstOrNull { it.str("id") == id }
            ?: return BackendStub.Reply.empty(504)
        return BackendStub.Reply.json(200, loadResponse(contract))
    }

    private fun customerContracts(call: BackendStub.Call) =
        data.list("contracts").filter { it.str("customerId") == call.session!!.customerId }

    private fun loadResponse(c: JsonObject) = JsonObject().apply {
        add("contract", JsonObject().apply {
            add("contractNo", c["contractNumber"]); add("productId", c["id"]); add("type", c["type"])
            add("state", c["state"])
            c.getAsJsonObject("msisdn")?.let { m ->
                add("msisdn", JsonObject().apply { add("areaCode", m["areaCode"]); add("number", m["cli"]) })
            }
            add("startDateService", c["startDate"])
            c.getAsJsonObject("product")?.let { p ->
                add("service", JsonObject().apply {
                    add("serviceId", p["id"]); add("name", p["title"]); addProperty("presentation", "CLASSIC")
                })
            }
        })
    }
}
