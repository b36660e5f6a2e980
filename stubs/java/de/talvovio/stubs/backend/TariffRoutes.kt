/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handlers for the tariff change (product change status, the offered products, a product's
 * details, the order), and recommend a friend (the referral data and its code). They answer from
 * BackendData and keep every change. The routes that call them stand in BackendStub's ROUTES table.
 *
 * Seed arrays: "productChangeOffers" (the products offered to contracts of "contractType", each in
 * the form of a product's details), "productChangeOrders" (the orders placed, one per contract while
 * "ORDERED"), "recommendations" (the referral data of one contract; "code" stays null until the
 * customer asks for one).
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

class TariffRoutes(private val data: BackendData) {

    private fun contract(call: BackendStub.Call): JsonObject? = data.list("contracts").firstOrNull {
        it.str("id") == call.path["contractId"] && it.str("customerId") == call.session!!.customerId
    }

    private fun array(name: String): JsonArray =
        data.root.getAsJsonArray(name) ?: JsonArray().also { data.root.add(name, it) }

    private fun notFound(call: BackendStub.Call) = BackendStub.Reply.error(404, "CONTRACT_NOT_FOUND", call.path["contractId"])

    // ---------------------------------------------------------------- product change
    /** The offers for the contract's type, in stored order; the contract's own product is not offered. */
    private fun offers(contract: JsonObject): List<JsonObject> = data.list("productChangeOffers").filter {
        it.str("contractType") == contract.str("type") && it.str("id") != contract.getAsJsonObject("product")?.str("id")
    }

    private fun pendingOrder(contract: JsonObject): JsonObject? = data.list("productChangeOrders").lastOrNull {
        it.str("contractId") == contract.str("id") && it.str("state") == "ORDERED"
    }

    /** The first day of next month: the day a change ordered today takes effect. */
    private fun changeDate(): LocalDate = LocalDate.now().withDayOfMonth(1).plusMonths(1)

    /**
     * GET .../product-change/status: PENDING with the successor contract while an order waits,
     * NOT_ALLOWED for a contract that is not active (state 1) or has nothing on offer, else ALLOWED.
     */
    fun status(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        val order = pendingOrder(contract)
        return BackendStub.Reply.json(200, JsonObject().apply {
            when {
                order != null -> {
                    addProperty("state", "PENDING")
                    addProperty("description", "Ihr Tarifwechsel zu ${order.str("productName")} ist beauftragt.")
                    add("successorContract", JsonObject().apply {
                        addProperty("name", order.str("productName"))
                        addProperty("startDate", order.str("startDate"))
                        addProperty("orderDate", order.str("orderDate"))
                        addProperty("type", contract.str("type"))
                        addProperty("homespot", order["homespot"]?.asBoolean ?: false)
                    })
                }
                contract["state"]?.asInt != 1 -> {
                    addProperty("state", "NOT_ALLOWED")
                    addProperty("description", "Für diesen Vertrag ist kein Tarifwechsel möglich.")
                }
                offers(contract).isEmpty() -> {
                    addProperty("state", "NOT_ALLOWED")
                    addProperty("description", "Für Ihren Tarif gibt es gerade kein anderes Angebot.")
                }
                else -> addProperty("state", "ALLOWED")
            }
            add("additionalInformationURL", JsonNull.INSTANCE)
        })
    }

    /** GET .../product-change/products: the offers in the list form (no option groups, no legal texts). */
    fun products(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        return BackendStub.Reply.json(200, JsonArray().apply {
            offers(contract).forEach { offer ->
                add(JsonObject().apply {
                    listOf("id", "deeplink", "highlighted", "name", "recurringPrice", "subtitle", "flex", "homespot", "type",
                        "presentation", "footnotes", "usps", "partnerProductId").forEach { key -> add(key, offer[key]?.deepCopy() ?: JsonNull.INSTANCE) }
                })
            }
        })
    }

    /** GET .../product-change/products/{productId}: the offer's details; the earliest change date is next month's first. */
    fun product(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        val offer = offers(contract).firstOrNull { it.str("id") == call.path["productId"] }
            ?: return BackendStub.Reply.error(404, "PRODUCT_NOT_FOUND", call.path["productId"])
        return BackendStub.Reply.json(200, offer.deepCopy().apply {
            remove("contractType")
            addProperty("earliestPossibleChangeDate", changeDate().toString())
        })
    }

    /**
     * POST .../product-change (ProductChangeRequest: productId, optionIds, discountIds, bankAccount,
     * additionalSimCards): records the order. Refused with 400: a second order while one waits, a product
     * not on offer, an option the product doesn't have, or a bank account without IBAN (not 409: the app
     * reads 409 as a suspended account and logs out).
     */
    fun order(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        val request = call.json.takeIf { it.isJsonObject }?.asJsonObject
            ?: return BackendStub.Reply.error(400, "BAD_REQUEST", "Die Bestellung ist leer.")
        if (pendingOrder(contract) != null) {
            return BackendStub.Reply.error(400, "PRODUCT_CHANGE_PENDING", "Es ist bereits ein Tarifwechsel beauftragt.")
        }
        val offer = offers(contract).firstOrNull { it.str("id") == request.str("productId") }
            ?: return BackendStub.Reply.error(400, "PRODUCT_NOT_AVAILABLE", "Dieser Tarif kann nicht gebucht werden.")
        val optionIds = request["optionIds"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val bookable = offer.getAsJsonArray("optionGroups")?.flatMap { group ->
            group.asJsonObject.getAsJsonArray("availableOptions")?.map { it.asJsonObject.str("productId") }.orEmpty()
        }.orEmpty()
        optionIds.firstOrNull { it !in bookable }?.let {
            return BackendStub.Reply.error(400, "OPTION_NOT_AVAILABLE", "Die Option $it gehört nicht zu diesem Tarif.")
        }
        val bankAccount = request["bankAccount"]?.takeIf { it.isJsonObject }?.asJsonObject
        if (bankAccount != null && bankAccount.str("iban").isNullOrBlank()) {
            return BackendStub.Reply.error(400, "INVALID_IBAN", "Bitte geben Sie eine IBAN an.")
        }
        array("productChangeOrders").add(JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("contractId", contract.str("id"))
            addProperty("productId", offer.str("id"))
            addProperty("productName", offer.str("name"))
            add("optionIds", JsonArray().apply { optionIds.forEach { add(it) } })
            add("bankAccount", bankAccount?.deepCopy() ?: JsonNull.INSTANCE)
            add("additionalSimCards", request["additionalSimCards"]?.deepCopy() ?: JsonNull.INSTANCE)
            addProperty("homespot", offer["homespot"]?.asBoolean ?: false)
            addProperty("correlationId", call.header("X-App-Correlation-Id") ?: call.header("X-B3-ConversationId"))
            addProperty("orderDate", LocalDate.now().toString())
            addProperty("startDate", changeDate().toString())
            addProperty("state", "ORDERED")
        })
        return BackendStub.Reply.empty(201)
    }

    // ---------------------------------------------------------------- recommend a friend
    private fun recommendation(contract: JsonObject): JsonObject? =
        data.list("recommendations").firstOrNull { it.str("contractId") == contract.str("id") }

    /** GET .../mgm: the contract's referral data (404 for a contract without one). */
    fun recommendationData(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        val mgm = recommendation(contract) ?: return BackendStub.Reply.error(404, "MGM_NOT_AVAILABLE", "Für diesen Vertrag gibt es keine Empfehlung.")
        return BackendStub.Reply.json(200, mgm.deepCopy().apply { remove("contractId") })
    }

    /**
     * GET .../mgm/code: the contract's referral code, made on the first call and kept (the share
     * message then carries it).
     */
    fun recommendationCode(call: BackendStub.Call): BackendStub.Reply {
        val contract = contract(call) ?: return notFound(call)
        val mgm = recommendation(contract) ?: return BackendStub.Reply.error(404, "MGM_NOT_AVAILABLE", "Für diesen Vertrag gibt es keine Empfehlung.")
        val code = mgm.str("code") ?: ("FR-" + UUID.randomUUID().toString().replace("-", "").take(8).uppercase()).also {
            mgm.addProperty("code", it)
            mgm.addProperty("shareMessage", "${mgm.str("shareMessageTemplate") ?: "Mein Empfehlungscode:"} $it")
        }
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("code", code)
            add("shareMessage", mgm["shareMessage"] ?: JsonNull.INSTANCE)
        })
    }
}
