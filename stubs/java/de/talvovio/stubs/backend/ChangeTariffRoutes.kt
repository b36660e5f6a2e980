/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the older tariff change calls (MarsAPI v12 productchangestate, productchangelist, productchange),
 * which name no contract: they read the customer's first contract (the one the v12 load reads
 * first). Offers come from the seed's "productChangeOffers" (those of the contract's type, without
 * its own product), their option groups from "classicOptionGroups"; an order is kept in
 * "productChangeOrders" like TariffRoutes' orders.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

class ChangeTariffRoutes(private val data: BackendData) {

    private fun contract(call: BackendStub.Call): JsonObject? =
        data.list("contracts").firstOrNull { it.str("customerId") == call.session!!.customerId }

    private fun offers(contract: JsonObject) = data.list("productChangeOffers").filter {
        it.str("contractType") == contract.str("type") && it.str("id") != contract.getAsJsonObject("product")?.str("id")
    }

    private fun pendingOrder(contract: JsonObject) = data.list("productChangeOrders").lastOrNull {
        it.str("contractId") == contract.str("id") && it.str("state") == "ORDERED"
    }

    /** The offer's option groups in the v12 list form, from the seed's "classicOptionGroups" (none for most offers). */
    private fun optionGroups(offer: JsonObject): JsonArray =
        data.list("classicOptionGroups").firstOrNull { it.str("productId") == offer.str("id") }?.getAsJsonArray("groups")?.deepCopy() ?: JsonArray()

    /** GET v12/productchangestate: allowed for an active contract with offers and no pending order. */
    fun state(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return BackendStub.Reply.error(404, "NOT_FOUND", "no contract")
        val order = pendingOrder(contract)
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("isProductChangeAllowed", order == null && contract["state"]?.asInt == 1 && offers(contract).isNotEmpty())
            if (order != null) {
                addProperty("resultCode", 1)
                addProperty("resultMessage", "Ihr Tarifwechsel zu ${order.str("productName")} ist beauftragt.")
                add("successorContract", JsonObject().apply {
                    addProperty("name", order.str("productName"))
                    addProperty("startDateService", order.str("startDate"))
                    addProperty("orderDate", order.str("orderDate"))
                    addProperty("type", contract.str("type"))
                })
            } else if (contract["state"]?.asInt != 1 || offers(contract).isEmpty()) {
                addProperty("resultCode", 3)
                addProperty("resultMessage", "Für diesen Vertrag ist kein Tarifwechsel möglich.")
            }
        })
    }

    /** GET v12/productchangelist: the current contract and the offers in the v12 list form. */
    fun list(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return BackendStub.Reply.error(404, "NOT_FOUND", "no contract")
        val products = JsonArray()
        offers(contract).forEach { o ->
            products.add(JsonObject().apply {
                addProperty("productId", o.str("id"))
                for (k in listOf("deeplink", "name", "subtitle", "partnerProductId", "partnerProductIdMissingReason", "type", "presentation", "minContractDurationHint")) {
                    o[k]?.takeUnless { it.isJsonNull }?.let { add(k, it.deepCopy()) }
                }
                o["informationSheetUrl"]?.takeUnless { it.isJsonNull }?.let { add("productInformationSheetUrl", it.deepCopy()) }
                add("recurringPrice", o.getAsJsonObject("recurringPrice").deepCopy())
                addProperty("isFlex", o["flex"]?.asBoolean ?: false)
                addProperty("isHomespot", o["homespot"]?.asBoolean ?: false)
                add("bullets", JsonArray().apply {
                    o.getAsJsonArray("usps")?.forEach { u -> add(u.asJsonObject.deepCopy().apply { remove("dataVolume"); remove("originalDataVolume") }) }
                })
                add("legalUsps", JsonArray().apply { o.getAsJsonArray("legalInfoBullets")?.forEach { add(it.asJsonObject["description"]) } })
                add("groups", optionGroups(o))
                add("footnotes", JsonArray())
            })
        }
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("currentContract", JsonObject().apply {
                addProperty("productType", contract.str("type"))
                addProperty("hasBankAccountData", contract.str("type") == "POST_PAID")
                addProperty("isHomespot", false)
                add("contingents", JsonArray())
            })
            add("products", products)
        })
    }

    /** POST v12/productchange: keeps the order (the change takes effect on the first of next month). */
    fun order(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return BackendStub.Reply.error(404, "NOT_FOUND", "no contract")
        val offer = offers(contract).firstOrNull { it.str("id") == call.json.asJsonObject.str("productId") }
            ?: return BackendStub.Reply.error(400, "PRODUCT_NOT_OFFERED", "product not offered")
        val orders = data.root.getAsJsonArray("productChangeOrders") ?: JsonArray().also { data.root.add("productChangeOrders", it) }
        orders.add(JsonObject().apply {
            addProperty("contractId", contract.str("id"))
            addProperty("productId", offer.str("id"))
            addProperty("productName", offer.str("name"))
            addProperty("state", "ORDERED")
            addProperty("orderDate", LocalDate.now().toString())
            addProperty("startDate", LocalDate.now().withDayOfMonth(1).plusMonths(1).toString())
        })
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("message", "Ihr Tarifwechsel zu ${offer.str("name")} ist beauftragt.")
            addProperty("updateHintTimer", 30000)
        })
    }
}
