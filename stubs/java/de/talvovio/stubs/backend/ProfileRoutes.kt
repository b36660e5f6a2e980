/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handlers for profile and personal data (contact data, bank account / payment information,
 * Legi PIN), the postbox and the message board. They answer from BackendData and keep every change.
 * The routes that call them stand in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class ProfileRoutes(private val data: BackendData) {

    private fun customer(customerId: String): JsonObject? = data.list("customers").firstOrNull { it.str("id") == customerId }

    private fun bodyObject(call: BackendStub.Call): JsonObject? = call.json.takeIf { it.isJsonObject }?.asJsonObject

    // ---------------------------------------------------------------- contact data
    /**
     * PATCH customers/{customerId}/contact (ChangeContactDataRequest: address, landlineNumber,
     * mobileNumber, email). Each given part replaces the stored one; an empty request or a malformed
     * e-mail address is refused with 400, and so is a change while the customer data is locked.
     */
    fun changeContactData(call: BackendStub.Call): BackendStub.Reply {
        val c = customer(call.session!!.customerId) ?: return BackendStub.Reply.error(404, "NOT_FOUND", "customer")
        if (c["locks"]?.asJsonObject?.get("customerData")?.asBoolean == true) {
            // 400, not 409: the app reads 409 as a suspended account and logs out.
            return BackendStub.Reply.error(400, "CUSTOMER_DATA_LOCKED", "Die Kundendaten können gerade nicht geändert werden.")
        }
        val req = bodyObject(call) ?: return BackendStub.Reply.error(400, "BAD_REQUEST", "Es wurden keine Änderungen übermittelt.")
        val address = req["address"]?.takeUnless { it.isJsonNull }?.asJsonObject
        val landline = req["landlineNumber"]?.takeUnless { it.isJsonNull }?.asJsonObject
        val mobile = req["mobileNumber"]?.takeUnless { it.isJsonNull }?.asJsonObject
        val email = req.str("email")
        if (address == null && landline == null && mobile == null && email == null) {
            return BackendStub.Reply.error(400, "BAD_REQUEST", "Es wurden keine Änderungen übermittelt.")
        }
        if (email != null && !EMAIL.matches(email)) {
            return BackendStub.Reply.error(400, "INVALID_EMAIL", "Die E-Mail-Adresse ist ungültig.")
        }
        address?.let { a ->
            c.add("postalAddress", JsonObject().apply {
                addProperty("street", a.str("street")); addProperty("houseNumber", a.str("houseNumber"))
                addProperty("city", a.str("city")); addProperty("zip", a.str("zip"))
            })
        }
        landline?.let { c.add("landlinePhoneNumber", phone(it)) }
        mobile?.let { c.add("mobilePhoneNumber", phone(it)) }
        if (email != null && email != c.str("emailAddress")) {
            c.addProperty("emailAddress", email)
            c.addProperty("emailStatus", "UNVERIFIED")
        }
        return BackendStub.Reply.json(200, JsonObject().apply {
            addProperty("message", "Ihre Kontaktdaten wurden geändert.")
            add("errorReason", JsonNull.INSTANCE)
        })
    }

    /** A phone number {areaCode, cli} is stored in the customer's form {areaCode, lineNumber}; an empty one clears it. */
    private fun phone(p: JsonObject): JsonElement {
        val area = p.str("areaCode"); val line = p.str("cli") ?: p.str("lineNumber")
        if (area.isNullOrEmpty() && line.isNullOrEmpty()) return JsonNull.INSTANCE
        return JsonObject().apply { addProperty("areaCode", area); addProperty("lineNumber", line) }
    }

    /** POST v13/customers/{customerId}/email/verification/start: the stored address waits for confirmation. */
    fun startEmailVerification(call: BackendStub.Call): BackendStub.Reply {
        val c = customer(call.session!!.customerId) ?: return BackendStub.Reply.error(404, "NOT_FOUND", "customer")
        c.addProperty("emailStatus", "PENDING")
        return BackendStub.Reply.empty(204)
    }

    // ---------------------------------------------------------------- bank account
    private fun bankLocked(customerId: String) =
        customer(customerId)?.get("locks")?.asJsonObject?.get("bankData")?.asBoolean == true

    /**
     * GET customers/{customerId}/payment-information (PaymentInformationDto) from the stored bank
     * account ("bankAccounts", which the payment-information PUT and v12/updatebankaccount change);
     * a bank lock shows as status.locked.
     */
    fun getPaymentInformation(call: BackendStub.Call): BackendStub.Reply {
        val customerId = call.session!!.customerId
        val account = data.list("bankAccounts").firstOrNull { it.str("customerId") == customerId }
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("bankAccount", account?.deepCopy()?.apply { remove("customerId") } ?: JsonNull.INSTANCE)
            add("status", JsonObject().apply {
                addProperty("locked", bankLocked(customerId))
                if (bankLocked(customerId)) {
                    addProperty("message", "Die Bankverbindung kann gerade nicht geändert werden.")
                    addProperty("reason", "BANK_DATA_LOCKED")
                }
            })
            add("payPalAccount", JsonNull.INSTANCE)
        })
    }

    // ---------------------------------------------------------------- Legi PIN
    private fun legiPinRecord(customerId: String): JsonObject? = data.list("legiPins").firstOrNull { it.str("customerId") == customerId }

    /** GET legipin: {legiPin} (new API) / {legipin} (old API); 204 when none is set. */
    fun getLegiPin(call: BackendStub.Call, field: String): BackendStub.Reply {
        val pin = legiPinRecord(call.session!!.customerId)?.str("legiPin") ?: return BackendStub.Reply.empty(204)
        return BackendStub.Reply.json(200, JsonObject().apply { addProperty(field, pin) })
    }

    /** PUT/POST legipin: the new PIN must be 4 to 8 digits, else 400 with the reason. */
    fun changeLegiPin(call: BackendStub.Call): BackendStub.Reply {
        val body = bodyObject(call)
        val pin = body?.str("legiPin") ?: body?.str("legipin")
        if (pin == null || !LEGI_PIN.matches(pin)) {
            return BackendStub.Reply.error(400, "INVALID_LEGI_PIN", "Die Legitimations-PIN muss aus 4 bis 8 Ziffern bestehen.")
        }
        val customerId = call.session!!.customerId
        val record = legiPinRecord(customerId)
            ?: JsonObject().apply { addProperty("customerId", customerId) }.also { data.array("legiPins").add(it) }
        record.addProperty("legiPin", pin)
        return BackendStub.Reply.json(200, JsonObject().apply { addProperty("message", "Ihre Legitimations-PIN wurde geändert.") })
    }

    // ---------------------------------------------------------------- postbox
    private fun postbox(customerId: String) = data.list("postbox").filter { it.str("customerId") == customerId }

    /** GET customers/{customerId}/postbox/messages -> [{id, date, subject, read}], newest first. */
    fun postBoxMessages(call: BackendStub.Call): BackendStub.Reply = BackendStub.Reply.json(200, JsonArray().apply {
        postbox(call.session!!.customerId).sortedByDescending { it.str("date") }.forEach { m ->
            add(JsonObject().apply { add("id", m["id"]); add("date", m["date"]); add("subject", m["subject"]); add("read", m["read"]) })
        }
    })

    /** GET customers/{customerId}/postbox/messages/{messageId}: the full message; opening it marks it read. */
    fun postBoxMessage(call: BackendStub.Call): BackendStub.Reply {
        val m = postbox(call.session!!.customerId).firstOrNull { it.str("id") == call.path["messageId"] }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "message ${call.path["messageId"]}")
        m.addProperty("read", true)
        return BackendStub.Reply.json(200, m.deepCopy().apply { remove("customerId") })
    }

    /** GET customers/{customerId}/postbox/messages/{messageId}/attachments/{attachmentId}: the attachment as a PDF naming the message and file. */
    fun postBoxAttachment(call: BackendStub.Call, pdf: (String) -> ByteArray): BackendStub.Reply {
        val m = postbox(call.session!!.customerId).firstOrNull { it.str("id") == call.path["messageId"] }
        val a = m?.getAsJsonArray("attachments")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == call.path["attachmentId"] }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "attachment ${call.path["attachmentId"]}")
        return BackendStub.Reply.bytes(200, "application/pdf", pdf("${m.str("subject")} - ${a.str("fileName")}"))
    }

    // ---------------------------------------------------------------- message board
    private fun boardMessages(call: BackendStub.Call) = data.list("messages").filter {
        it.str("customerId") == call.session!!.customerId && it.str("contractId") == call.path["contractId"]
    }

    /** GET customers/{customerId}/contracts/{contractId}/message-board/messages (MessageBoardMessageDto); unread ones carry a badge. */
    fun messageBoardMessages(call: BackendStub.Call): BackendStub.Reply = BackendStub.Reply.json(200, JsonArray().apply {
        boardMessages(call).forEachIndexed { i, m ->
            val read = m["read"]?.asBoolean == true
            add(JsonObject().apply {
                add("id", m["id"]); add("title", m["title"]); add("description", m["text"]); add("read", m["read"])
                if (read) add("badge", JsonNull.INSTANCE) else addProperty("badge", "Neu")
                add("trackingData", tracking(i))
            })
        }
    })

    /** The tracking data every message carries (templateName, listPosition, variant are required). */
    private fun tracking(index: Int) = JsonObject().apply {
        addProperty("templateName", "text"); addProperty("listPosition", (index + 1).toString()); addProperty("variant", "standard")
    }

    /** GET .../message-board/messages/{messageId} (MessageBoardMessageDetailDto); opening it marks it read. */
    fun messageBoardMessage(call: BackendStub.Call): BackendStub.Reply {
        val m = boardMessages(call).firstOrNull { it.str("id") == call.path["messageId"] }
            ?: return BackendStub.Reply.error(404, "NOT_FOUND", "message ${call.path["messageId"]}")
        m.addProperty("read", true)
        return BackendStub.Reply.json(200, JsonObject().apply {
            add("id", m["id"]); add("title", m["title"]); add("description", m["text"])
            add("dynamicMessageContent", m["dynamicMessageContent"] ?: JsonNull.INSTANCE)
            add("legacyMessageContent", JsonObject().apply { addProperty("bodyHtml", "<p>${m.str("text")}</p>"); add("detailImage", JsonNull.INSTANCE) })
            add("action", JsonNull.INSTANCE); add("theme", JsonNull.INSTANCE); add("read", m["read"])
            add("trackingData", tracking(boardMessages(call).indexOf(m)))
        })
    }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val LEGI_PIN = Regex("^[0-9]{4,8}$")
        /** How long the app shows its "change in progress" hint after a bank account change (v12/updatebankaccount). */
        const val UPDATE_HINT_MILLIS = 600_000
    }
}
