/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt): the older v12 "load" call
 * (GET reads the selected contract, POST selects the contract of the msisdn and reads it), which
 * answers the customer with one contract and its service, option groups, booked and available
 * options in one response (LoadResponse {contract, customer}). Built from the same seed records as
 * the newer routes ("contracts", "customers", "options", "availableOptions").
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class CustomerLoadRoutes(private val data: BackendData) {

    private val selected = mutableMapOf<String, String>()

    private fun contracts(call: BackendStub.Call) = data.list("contracts").filter { it.str("customerId") == call.session!!.customerId }

    /** The contract the older load answers: the one POST v12/load selected, else the customer's first. */
    fun selectedContract(call: BackendStub.Call): JsonObject? {
        val own = contracts(call)
        return own.firstOrNull { it.str("id") == selected[call.session!!.customerId] } ?: own.firstOrNull()
    }

    fun load(call: BackendStub.Call): BackendStub.Reply {
        val customerId = call.session!!.customerId
        val contract = selectedContract(call)
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "no contract")
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("contract", contractJson(contract))
            add("customer", customerJson(customerId))
        })
    }

    fun changeAndLoad(call: BackendStub.Call): BackendStub.Reply {
        val msisdn = call.json.takeIf { it.isJsonObject }?.asJsonObject?.str("msisdn")
        val contract = contracts(call).firstOrNull { c ->
            c.getAsJsonObject("msisdn")?.let { "${it.str("areaCode")}${it.str("cli")}" } == msisdn
        } ?: return BackendStub.Reply.error(404, "CONTRACT_NOT_FOUND", msisdn)
        selected[call.session!!.customerId] = contract.str("id")!!
        return load(call)
    }

    private fun contractJson(c: JsonObject) = JsonObject().apply {
        add("contractNo", c["contractNumber"]); add("productId", c["id"]); add("type", c["type"]); add("state", c["state"])
        c.getAsJsonObject("msisdn")?.let { m -> add("msisdn", JsonObject().apply { add("areaCode", m["areaCode"]); add("number", m["cli"]) }) }
        add("startDateService", c["startDate"] ?: JsonNull.INSTANCE)
        val product = c.getAsJsonObject("product")
        // The v12 load knows the older option groups only (no roaming group).
        val v12 = setOf("TELEPHONY", "SMS", "DATA", "TELEPHONY_AND_SMS", "MUSIC")
        val offered = data.list("availableOptions").filter { it.str("contractId") == c.str("id") && it.str("groupType") in v12 }
        val booked = data.list("options").filter { it.str("contractId") == c.str("id") && it.str("groupType") in v12 }
        // Each option (offered or booked) under its group's BASIC subgroup, keyed by its product id (once,
        // though it is both offered and booked).
        val groups = linkedMapOf<String, Pair<String, MutableList<JsonObject>>>()
        (offered + booked).distinctBy { it.str("productId") }.forEach { o ->
            val type = o.str("groupType") ?: return@forEach
            groups.getOrPut(type) { (o.str("groupName") ?: type) to mutableListOf() }.second.add(o)
        }
        add("service", JsonObject().apply {
            add("serviceId", product?.get("id")); add("name", product?.get("title"))
            addProperty("isHomespot", false); addProperty("isFairFlat", false); add("presentation", product?.get("presentation") ?: JsonPrimitive("CLASSIC"))
            add("groups", JsonArray().apply {
                groups.forEach { (type, group) ->
                    add(JsonObject().apply {
                        addProperty("type", type); addProperty("name", group.first)
                        add("subgroups", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("type", "BASIC")
                                add("options", JsonArray().apply {
                                    group.second.forEach { o ->
                                        add(JsonObject().apply {
                                            add("optionId", o["productId"]); add("name", o["name"] ?: o["title"])
                                            add("infoText", o["description"] ?: JsonNull.INSTANCE)
                                            add("contingentAmount", o["contingentAmount"] ?: JsonNull.INSTANCE)
                                            add("contingentUnit", o["contingentUnit"] ?: JsonNull.INSTANCE)
                                        })
                                    }
                                })
                            })
                        })
                    })
                }
            })
        })
        add("bookedOptions", JsonArray().apply {
            booked.forEach { o ->
                add(JsonObject().apply {
                    add("instanceId", o["id"]); add("optionId", o["productId"]); add("status", o["state"])
                    add("startDate", o["startDate"] ?: JsonNull.INSTANCE)
                    add("endDateRequested", o["endDateRequested"] ?: JsonNull.INSTANCE)
                    addProperty("allowCancel", o.str("endDateRequested") == null && o["allowCancel"]?.asBoolean != false)
                })
            }
        })
        add("availableOptions", JsonArray().apply {
            offered.forEach { o ->
                add(JsonObject().apply {
                    add("optionId", o["productId"])
                    o.getAsJsonObject("recurringPrice")?.let { p -> add("chargedPrice", p["chargedPrice"]); add("originalPrice", p["originalPrice"]) }
                    addProperty("bookable", if (o.str("predecessorId") != null) "CAN_CHANGE" else "CAN_ADD")
                })
            }
        })
    }

    private fun customerJson(customerId: String): JsonObject {
        val c = data.list("customers").firstOrNull { it.str("id") == customerId } ?: return JsonObject()
        val address = c.getAsJsonObject("postalAddress")
        return JsonObject().apply {
            add("customerNo", c["number"]); add("userName", c["userName"]); add("salutation", c["salutation"])
            add("firstName", c["firstName"]); add("lastName", c["lastName"]); add("email", c["emailAddress"])
            address?.let { a -> add("street", a["street"]); add("houseNumber", a["houseNumber"]); add("city", a["city"]); add("zip", a["zip"]) }
        }
    }
}
