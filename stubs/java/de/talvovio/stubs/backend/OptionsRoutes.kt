/*
 * Part of the stand-in for the app's REST backend (see BackendStub.kt), which is not served here:
 * the handlers for options (add-ons: option groups with their available and booked options, booking
 * one, cancelling one) and data passes (the bookable passes of a contract, booking one). They answer
 * from BackendData and keep every change: a booked option stands among the contract's booked options,
 * a cancelled one carries its requested end date, and a booked data pass shows in the contract's data
 * consumption. The routes that call them stand in BackendStub's ROUTES table.
 */
package de.talvovio.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

class OptionsRoutes(private val data: BackendData) {

    /** The session customer's contract named by {contractId}, or null. */
    private fun contract(call: BackendStub.Call): JsonObject? = data.list("contracts").firstOrNull {
        it.str("id") == call.path["contractId"] && it.str("customerId") == call.session!!.customerId
    }

    private fun noContract(call: BackendStub.Call) = BackendStub.Reply.error(404, "CONTRACT_NOT_FOUND", call.path["contractId"])

    private fun bodyObject(call: BackendStub.Call): JsonObject? = call.json.takeIf { it.isJsonObject }?.asJsonObject

    // ---------------------------------------------------------------- options
    /** The contract's booked options (seed "options"); state 1 is active, a set endDateRequested means cancelled. */
    private fun booked(contractId: String?) = data.list("options").filter { it.str("contractId") == contractId }

    /** The options a contract may book (seed "availableOptions"), each in a group (groupType, groupName). */
    private fun offered(contractId: String?) = data.list("availableOptions").filter { it.str("contractId") == contractId }

    /**
     * GET option-groups: OptionGroupDto {name, type, minSelectCount, availableOptions, bookedOptions}, one
     * per group of the contract's offered options. An offered option already booked (and not cancelled)
     * reads NOT_BOOKABLE; one with a booked predecessor in its group CAN_REPLACE_OTHER_OPTION.
     */
    fun optionGroups(call: BackendStub.Call): BackendStub.Reply {
        val c = contract(call) ?: return noContract(call)
        val booked = booked(c.str("id"))
        val groups = linkedMapOf<String, String>()
        (offered(c.str("id")) + booked).forEach { o -> o.str("groupType")?.let { groups.putIfAbsent(it, o.str("groupName") ?: it) } }
        return BackendStub.Reply.json(200, JsonArray().apply {
            groups.forEach { (type, name) ->
                val groupBooked = booked.filter { it.str("groupType") == type }
                val running = groupBooked.filter { it.str("endDateRequested") == null }
                add(JsonObject().apply {
                    addProperty("name", name); addProperty("type", type); addProperty("minSelectCount", 0)
                    add("availableOptions", JsonArray().apply {
                        offered(c.str("id")).filter { it.str("groupType") == type }.forEach { o ->
                            add(o.deepCopy().apply {
                                remove("contractId"); remove("groupType"); remove("groupName")
                                val status = when {
                                    running.any { it.str("productId") == o.str("productId") } -> "NOT_BOOKABLE"
                                    running.any { it.str("productId") == o.str("predecessorId") } -> "CAN_REPLACE_OTHER_OPTION"
                                    else -> "CAN_BOOK_NEW_OPTION"
                                }
                                addProperty("status", status)
                            })
                        }
                    })
                    add("bookedOptions", JsonArray().apply { groupBooked.forEach { add(bookedDto(it)) } })
                })
            }
        })
    }

    /** BookedOptionDto {id, productId, name, description, status {code}, startDate, allowCancel, endDateRequested, recurringPrice}. */
    private fun bookedDto(o: JsonObject) = JsonObject().apply {
        add("id", o["id"]); add("productId", o["productId"]); add("name", o["title"])
        addProperty("description", o.str("description") ?: o.str("title"))
        add("status", JsonObject().apply { add("code", o["state"]) })
        add("startDate", o["startDate"] ?: JsonNull.INSTANCE)
        add("earliestChangeDate", o["earliestChangeDate"] ?: JsonNull.INSTANCE)
        addProperty("allowCancel", o.str("endDateRequested") == null && o["allowCancel"]?.asBoolean != false)
        add("endDateRequested", o["endDateRequested"] ?: JsonNull.INSTANCE)
        add("recurringPrice", o["recurringPrice"] ?: JsonObject().apply {
            addProperty("durationLabel", "monatlich")
            addProperty("chargedPrice", o.str("price")?.toDouble() ?: 0.0); addProperty("originalPrice", o.str("price")?.toDouble() ?: 0.0)
        })
    }

    /**
     * POST options (OrderOptionRequest {productId, predecessorId}): books the offered option; a booked
     * predecessor ends with today. An unknown or already running product is refused with 400 (not 409: the app
     * reads 409 as a suspended account and logs out).
     */
    fun orderOption(call: BackendStub.Call): BackendStub.Reply {
        val c = contract(call) ?: return noContract(call)
        val req = bodyObject(call) ?: return BackendStub.Reply.error(400, "BAD_REQUEST", "productId missing")
        return book(c, req.str("productId"), req.str("predecessorId")) ?: BackendStub.Reply.empty(201)
    }

    /** Books [productId] on contract [c]; null when booked, else the refusal. */
    private fun book(c: JsonObject, productId: String?, predecessorId: String?): BackendStub.Reply? {
        val offer = offered(c.str("id")).firstOrNull { it.str("productId") == productId }
            ?: return BackendStub.Reply.error(400, "OPTION_NOT_BOOKABLE", "Die Option kann nicht gebucht werden.")
        val running = booked(c.str("id")).filter { it.str("endDateRequested") == null }
        if (running.any { it.str("productId") == productId }) {
            return BackendStub.Reply.error(400, "OPTION_ALREADY_BOOKED", "Die Option ist bereits gebucht.")
        }
        val today = LocalDate.now().toString()
        // A replaced booking ends with today: its termination is placed (status 7, TERMINATION_PLACED).
        predecessorId?.let { p -> running.filter { it.str("productId") == p }.forEach { it.addProperty("endDateRequested", today); it.addProperty("state", 7) } }
        data.array("options").add(JsonObject().apply {
            addProperty("id", "OI-" + UUID.randomUUID().toString().take(8)); add("contractId", c["id"])
            add("title", offer["name"]); addProperty("price", offer.getAsJsonObject("recurringPrice")?.get("chargedPrice")?.asString ?: "0")
            addProperty("state", 1); add("productId", offer["productId"]); add("description", offer["description"])
            add("groupType", offer["groupType"]); add("groupName", offer["groupName"]); addProperty("startDate", today)
            addProperty("allowCancel", true); add("recurringPrice", offer["recurringPrice"]?.deepCopy() ?: JsonNull.INSTANCE)
        })
        return null
    }

    /**
     * v12/orderoption: a list of OptionOrder {newOption, oldOptionId}, each booking the offered option
     * whose numeric "optionId" is newOption (one without newOption ends the booking oldOptionId). Answers OrderOptionResponse {success, errors} with the orders refused.
     */
    fun orderOptionsV12(call: BackendStub.Call): BackendStub.Reply {
        val c = data.list("contracts").firstOrNull { it.str("customerId") == call.session!!.customerId && data.isUsable(it) }
            ?: return BackendStub.Reply.error(404, "CONTRACT_NOT_FOUND", "no contract")
        val errors = JsonArray()
        (call.json.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).forEach { e ->
            val order = e.asJsonObject
            if (order.get("newOption")?.isJsonNull != false) {
                // No new option: the booking oldOptionId (its instance id) ends with today, if it runs and may be cancelled.
                val old = booked(c.str("id")).firstOrNull { it.str("id") == order.str("oldOptionId") && it.str("endDateRequested") == null }
                if (old == null || old["allowCancel"]?.asBoolean == false) errors.add(order.deepCopy())
                else { old.addProperty("endDateRequested", LocalDate.now().toString()); old.addProperty("state", 7) }
                return@forEach
            }
            val offer = offered(c.str("id")).firstOrNull { it.str("optionId") == order.str("newOption") }
            val oldProduct = booked(c.str("id")).firstOrNull { it.str("id") == order.str("oldOptionId") }?.str("productId")
            if (offer == null || book(c, offer.str("productId"), oldProduct) != null) errors.add(order.deepCopy())
        }
        return BackendStub.Reply.json(200, JsonObject().apply { addProperty("success", errors.size() == 0); add("errors", errors) })
    }

    /** DELETE options/{optionInstanceId}: the booked option ends (endDateRequested today); one not cancellable is refused. */
    fun cancelOption(call: BackendStub.Call): BackendStub.Reply {
        val c = contract(call) ?: return noContract(call)
        val option = booked(c.str("id")).firstOrNull { it.str("id") == call.path["optionInstanceId"] }
            ?: return BackendStub.Reply.error(404, "OPTION_NOT_FOUND", call.path["optionInstanceId"])
        if (option.str("endDateRequested") != null || option["allowCancel"]?.asBoolean == false) {
            return BackendStub.Reply.error(400, "OPTION_NOT_CANCELLABLE", "Die Option kann nicht gekündigt werden.")
        }
        option.addProperty("endDateRequested", LocalDate.now().toString())
        return BackendStub.Reply.empty(204)
    }

    // ---------------------------------------------------------------- data passes
    /** DataPassDto {id, title, volumeBytes, price {amount, currency}, duration {millis, formattedValue}, type, bullets} of the contract's unbooked passes. */
    fun bookableDataPasses(call: BackendStub.Call): BackendStub.Reply {
        val c = contract(call) ?: return noContract(call)
        return BackendStub.Reply.json(200, JsonArray().apply {
            data.list("dataPasses").filter { it.str("contractId") == c.str("id") && it["booked"]?.asBoolean != true }.forEach { p ->
                add(JsonObject().apply {
                    add("id", p["id"]); add("title", p["title"]); addProperty("volumeBytes", p["volumeMb"].asLong * 1024 * 1024)
                    add("price", JsonObject().apply { addProperty("amount", p.str("price")!!.toDouble()); addProperty("currency", "EUR") })
                    add("duration", JsonObject().apply {
                        addProperty("millis", (p["durationHours"]?.asLong ?: 24L) * 3_600_000L); addProperty("formattedValue", p.str("durationLabel") ?: "24 Stunden")
                    })
                    addProperty("type", p.str("type") ?: "DATA_PASS")
                    add("bullets", p["bullets"]?.deepCopy() ?: JsonArray())
                })
            }
        })
    }

    /**
     * POST data-passes (BookDataPassRequest {passId}): books the pass and adds it to the contract's data
     * consumption. A pass still running on the contract refuses another (727, ACTIVE_DATAPASS_ALREADY_PRESENT);
     * an unknown or booked pass is 726 (NOT_BOOKABLE). Both with 400, not 409: the app reads 409 as a
     * suspended account and logs out.
     */
    fun bookDataPass(call: BackendStub.Call): BackendStub.Reply {
        val c = contract(call) ?: return noContract(call)
        val passId = bodyObject(call)?.str("passId")
        val pass = data.list("dataPasses").firstOrNull { it.str("id") == passId && it.str("contractId") == c.str("id") && it["booked"]?.asBoolean != true }
            ?: return BackendStub.Reply.error(400, "726", "Der Datenpass kann nicht gebucht werden.")
        val consumption = data.list("consumption").firstOrNull { it.str("contractId") == c.str("id") }
        val passes = consumption?.getAsJsonObject("data")?.getAsJsonArray("passes")
        val now = System.currentTimeMillis()
        if (passes?.any { it.asJsonObject.str("passId") != null && it.asJsonObject["expiryTimestamp"].asLong > now } == true) {
            return BackendStub.Reply.error(400, "727", "Es ist bereits ein Datenpass aktiv.")
        }
        pass.addProperty("booked", true)
        val bytes = pass["volumeMb"].asLong * 1024 * 1024
        passes?.add(JsonObject().apply {
            add("passId", pass["id"]); add("passName", pass["title"]); addProperty("usedVolume", "0 MB")
            addProperty("expectedConsumption", "0 MB"); val mb = pass["volumeMb"].asLong
            addProperty("initialVolume", if (mb % 1024 == 0L) "${mb / 1024} GB" else "$mb MB")
            addProperty("percentageConsumption", 0); addProperty("usedBytes", 0L); addProperty("initialVolumeBytes", bytes)
            add("downloadBandwidth", consumption.getAsJsonObject("data").getAsJsonArray("passes")[0].asJsonObject["downloadBandwidth"])
            addProperty("expiryTimestamp", now + (pass["durationHours"]?.asLong ?: 24L) * 3_600_000L); addProperty("lastUpdateTimestamp", now)
            addProperty("speedon", pass.str("type") == "SPEED_ON"); addProperty("messagingOption", false); addProperty("speedStepDown", false)
            add("steps", JsonArray())
        })
        return BackendStub.Reply.json(201, JsonObject())
    }
}
