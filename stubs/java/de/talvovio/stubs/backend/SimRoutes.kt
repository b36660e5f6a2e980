/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handlers for SIM activation (checking an activation card's number and PUK, creating a
 * customer with a login for it, adding it to a logged-in customer, checking a wished login, the
 * address check) and the eSIM of a contract. They answer from BackendData ("activationCards",
 * "addresses", "esims" in seed.json)
 * and keep every change. The routes that call them stand in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class SimRoutes(private val data: BackendData) {

    private fun card(msisdn: String?): JsonObject? =
        data.list("activationCards").firstOrNull { it.str("msisdn") == msisdn?.filter(Char::isDigit) }

    /**
     * The card for the request's {msisdn, puk}, or the refusal with the codes the app tells apart:
     * 620 for card data that don't fit (unknown number, wrong PUK), 622 for a card already active
     * (its customer logs in).
     */
    private fun checkedCard(body: JsonObject?): Pair<JsonObject?, BackendStub.Reply?> {
        val card = card(body?.str("msisdn"))
            ?: return null to BackendStub.Reply.error(400, "620", "Die Rufnummer ist keiner neuen SIM-Karte zugeordnet.", "unknown_msisdn")
        if (card.str("puk") != body?.str("puk")) return null to BackendStub.Reply.error(400, "620", "Die PUK passt nicht zur Rufnummer.", "wrong_puk")
        if (card["activated"]?.asBoolean == true) return null to BackendStub.Reply.error(400, "622", "Die SIM-Karte ist schon aktiviert.", "already_activated")
        return card to null
    }

    /** POST sim/validate (ValidateSimRequest {msisdn, puk}): the card's product (ValidateSimResponse). */
    fun validateSim(call: BackendStub.Call): BackendStub.Reply {
        val (card, refusal) = checkedCard(call.json.obj())
        refusal?.let { return it }
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("productId", card!!.str("productId"))
            addProperty("productName", card.str("productName"))
            addProperty("pos", card["pos"]?.asBoolean ?: false)
            addProperty("totalCharge", card["totalCharge"]?.asFloat ?: 0f)
            card.str("forwardToWebUrl")?.let { addProperty("forwardToWebUrl", it) }
            card.str("forwardToWebWithMnpUrl")?.let { addProperty("forwardToWebWithMnpUrl", it) }
        })
    }

    /**
     * POST customers/{customerId}/webtokens/generate ({redirectURL}): the address with a one-time
     * token of the session's customer, as the web pages (the shop card's activation) take it.
     */
    fun webToken(call: BackendStub.Call): BackendStub.Reply {
        val url = call.json.obj()?.str("redirectURL") ?: return BackendStub.Reply.error(400, "400", "redirectURL fehlt", "missing_url")
        val token = java.util.UUID.randomUUID().toString()
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("redirectURL", url + (if ('?' in url) "&" else "?") + "webtoken=" + token)
        })
    }

    private fun refusal(code: String, reason: String) = BackendStub.Reply.error(400, code, "Die Zugangsdaten erfüllen die Regeln nicht.", reason)

    /** ValidateCredentialsError's codes for a wished login {username, password}; null when it can be had. */
    private fun credentialsError(username: String, password: String): BackendStub.Reply? = when {
        username.isEmpty() -> refusal("638", "username_empty")
        data.account(username) != null -> BackendStub.Reply.error(400, "632", "Der Benutzername ist schon vergeben.", "username_already_in_use")
        username.all(Char::isDigit) -> refusal("633", "username_only_numbers")
        username.length < 6 -> refusal("634", "username_too_short")
        username.length > 64 -> refusal("635", "username_too_long")
        !username.all { it.isLetterOrDigit() || it in "._-@" } -> refusal("636", "username_illegal_characters")
        password.equals(username, ignoreCase = true) -> refusal("639", "username_equals_password")
        password.length < 8 -> refusal("641", "password_too_short")
        password.length > 64 -> refusal("642", "password_too_long")
        else -> null
    }

    /** POST credentials/validate: 200 {} when the login is free and the password meets the rules. */
    fun validateCredentials(call: BackendStub.Call): BackendStub.Reply {
        val body = call.json.obj()
        return credentialsError(body?.str("username").orEmpty(), body?.str("password").orEmpty())
            ?: BackendStub.Reply.json(200, JsonObject())
    }

    /**
     * POST customers (CreateCustomerRequest), not logged in: checks the card and the login, then
     * stores the account, the customer and the card's contract (the card counts as activated) and
     * answers the order with its legitimation (CreateCustomerResponse).
     */
    fun createCustomer(call: BackendStub.Call): BackendStub.Reply {
        val body = call.json.obj() ?: return BackendStub.Reply.error(400, "BAD_REQUEST", "Es wurden keine Daten übermittelt.")
        val (card, refusal) = checkedCard(body)
        refusal?.let { return it }
        val username = body.str("login").orEmpty()
        credentialsError(username, body.str("password").orEmpty())?.let { return it }
        val customerId = (4712000 + data.list("customers").size).toString()
        data.array("accounts").add(JsonObject().apply {
            addProperty("username", username); addProperty("password", body.str("password")); addProperty("customerId", customerId)
        })
        data.array("customers").add(JsonObject().apply {
            addProperty("id", customerId); addProperty("number", "K-$customerId"); addProperty("userName", username)
            addProperty("firstName", body.str("firstName")); addProperty("lastName", body.str("lastName"))
            addProperty("emailAddress", body.str("emailAddress")); addProperty("emailStatus", "UNVERIFIED")
            addProperty("legitimated", false)
            add("postalAddress", JsonObject().apply {
                addProperty("street", body.str("street")); addProperty("houseNumber", body.str("houseNumber"))
                addProperty("zip", body.str("zip")); addProperty("city", body.str("city"))
            })
        })
        return order(card!!, customerId)
    }

    /** POST customers/{customerId}/contracts (AddContractRequest {msisdn, puk}): the card's contract joins the logged-in customer. */
    fun addContract(call: BackendStub.Call): BackendStub.Reply {
        val (card, refusal) = checkedCard(call.json.obj())
        refusal?.let { return it }
        return order(card!!, call.session!!.customerId)
    }

    /**
     * GET customers/{customerId}/legitimation-status (LegitimationStatus): the seed's customers are
     * legitimated, a customer created here is not (yet).
     */
    fun legitimationStatus(call: BackendStub.Call): BackendStub.Reply {
        val customer = data.list("customers").firstOrNull { it.str("id") == call.session!!.customerId }
        return BackendStub.Reply.json(200, JsonObject().apply { addProperty("legitimated", customer?.get("legitimated")?.asBoolean ?: true) })
    }

    /** The card's new prepaid contract for the customer; the order number and the legitimation link. */
    private fun order(card: JsonObject, customerId: String): BackendStub.Reply {
        card.addProperty("activated", true)
        val contractId = "C-" + card.str("msisdn")!!.takeLast(6)
        data.array("contracts").add(JsonObject().apply {
            addProperty("id", contractId); addProperty("customerId", customerId); addProperty("type", "PRE_PAID")
            addProperty("contractNumber", "V-$contractId")
            add("msisdn", JsonObject().apply {
                addProperty("areaCode", card.str("msisdn")!!.take(4)); addProperty("cli", card.str("msisdn")!!.drop(4))
            })
            addProperty("canActivateSim", false); addProperty("simType", "SIM")
            add("product", JsonObject().apply {
                addProperty("id", card.str("productId")); addProperty("title", card.str("productName"))
                addProperty("cluster", "PREPAID"); addProperty("type", "PRE_PAID")
            })
            addProperty("state", 1); addProperty("offerNewContract", false); addProperty("partnerCard", false)
            add("contingentInfos", com.google.gson.JsonArray())
        })
        val orderNumber = "A-" + card.str("msisdn")!!.takeLast(6)
        return BackendStub.Reply.json(201, JsonObject().apply {
            addProperty("orderNumber", orderNumber)
            addProperty("identificationUrl", "https://legitimation.example.com/start?order=$orderNumber")
            addProperty("identificationCode", "LEGI-$orderNumber")
        })
    }

    /**
     * GET customers/{customerId}/contracts/{contractId}/esim?eSIMSupported=: the contract's eSIM
     * (ESimDto); the activation code only for a device that supports eSIMs. A contract with no eSIM
     * is answered 404.
     */
    fun esim(call: BackendStub.Call, contract: JsonObject): BackendStub.Reply {
        val esim = data.list("esims").firstOrNull { it.str("contractId") == contract.str("id") }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "Zu diesem Vertrag gibt es keine eSIM.")
        val supported = call.query["eSIMSupported"]?.firstOrNull() == "true"
        return BackendStub.Reply.json(200, esim.deepCopy().apply {
            remove("contractId")
            add("eSIMSupported", JsonPrimitive(supported))
            if (!supported) remove("activationCode")
        })
    }

    /**
     * POST addresscheck (AddressCheckRequest {street, houseNumber, zip, city}): the known addresses
     * ("addresses") that match, as {matchingAddresses: [AddressProposal]}: the same address once with
     * quality 1; else those of the same zip and street (0.8) or the same zip (0.5); else none.
     */
    fun checkAddress(call: BackendStub.Call): BackendStub.Reply {
        val body = call.json.obj()
        fun norm(name: String, o: JsonObject?) = o?.str(name).orEmpty().trim().lowercase()
        val quality = { a: JsonObject ->
            when {
                listOf("street", "houseNumber", "zip", "city").all { norm(it, a) == norm(it, body) } -> 1f
                norm("zip", a) == norm("zip", body) && norm("street", a) == norm("street", body) -> 0.8f
                norm("zip", a) == norm("zip", body) -> 0.5f
                else -> 0f
            }
        }
        val scored = data.list("addresses").map { it to quality(it) }.filter { it.second > 0f }
        val best = scored.filter { it.second == 1f }.ifEmpty { scored.sortedByDescending { it.second } }
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("matchingAddresses", com.google.gson.JsonArray().apply {
                best.forEach { (a, q) -> add(a.deepCopy().apply { addProperty("matchingQuality", q) }) }
            })
        })
    }
}
