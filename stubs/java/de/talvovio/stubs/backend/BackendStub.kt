/*
 * A stand-in for the app's REST backend (the "Mars" service behind the Retrofit interfaces AuthAPI,
 * PublicAPI, ProtectedAPI, MarsAPI, obfuscated.MarsApi, MessageBoardApi, LegiPinApi), which is not
 * served here. A small working HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that keeps its data
 * in memory, seeded from stubs/backend/seed.json, answers from that data and keeps every change.
 *
 * Point the app at it with the system property talvovio.backend.url (e.g. http://127.0.0.1:8123,
 * no trailing slash); the three network modules then use <url>/rest-service/app/,
 * <url>/talvovio-rest-service/app/ and <url>/api/service/ instead of the fixed hosts.
 *   start alone:  java ... de.talvovio.stubs.backend.BackendStubKt [port] [seed.json]
 *   in a test:    val stub = BackendStub().start(); System.setProperty(BackendStub.URL_PROPERTY, stub.url) ... stub.stop()
 *
 * Adding an endpoint (later issues do it in this form):
 *   - one line in ROUTES below: route(METHOD, "v12/customers/{customerId}/contracts", auth = true) { call -> ... }
 *     The pattern is the path after the base path (see BASE_PATHS), i.e. exactly the string in the
 *     Retrofit annotation plus "v13/" for obfuscated.* APIs, whose base URL ends in v13/.
 *     {name} segments bind call.path["name"]; call.query, call.form (x-www-form-urlencoded),
 *     call.json (JSON body) and call.header(..) give the rest of the request.
 *   - auth = true: the call needs "Authorization: Bearer <access token>" from a login; call.session
 *     holds the account; a {customerId} in the path must be the session's customer (else 403).
 *   - the handler returns Reply.json(status, body) / Reply.empty(status) / Reply.error(...) and may
 *     change `data` (the in-memory store; synchronized on the stub, handlers run one at a time).
 *   - data.list("contracts") etc. are the seed's arrays; add new arrays to seed.json as needed.
 * Error forms the app reads: StandardErrorResponse {errorCode, errorText, errorReason} and
 * OauthErrorResponse {error, error_description, targets, mfa_token}.
 */
package de.talvovio.stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.Executors

class BackendStub @JvmOverloads constructor(
    private val seedFile: File = defaultSeedFile(),
    private val requestedPort: Int = 0
) {
    /** The in-memory data, a copy of the seed file's JSON that calls change. */
    val data = BackendData(JsonParser.parseString(seedFile.readText(StandardCharsets.UTF_8)).asJsonObject)
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: error("not started")
    /** The value for talvovio.backend.url. */
    val url: String get() = "http://127.0.0.1:$port"

    // ---------------------------------------------------------------- the handler table
    private val routes: List<Route> = listOf(
        // OAuth: password grant and refresh share v12/login (AuthAPI, PublicAPI).
        route("POST", "v12/login", auth = false) { login(it) },
        route("POST", "v12/logout", auth = false) { logout(it) },
        route("POST", "v12/revalidate", auth = false) { revalidate(it) },
        // Customer and contracts, as the old (v12) and new (v13, obfuscated.MarsApi) APIs read them.
        route("GET", "v12/customers/{customerId}") { Reply.json(200, customerJson(it.session!!.customerId)) },
        route("GET", "v13/customers/{customerId}") { Reply.json(200, customerJson(it.session!!.customerId)) },
        route("GET", "v12/customers/{customerId}/contracts") { Reply.json(200, contractsV12(it.session!!.customerId)) },
        route("GET", "v13/customers/{customerId}/contracts") { Reply.json(200, contractsV13(it.session!!.customerId)) },
        // Contracts, connection data, SIM cards, PIN/PUK: v12 (ProtectedAPI, MarsAPI) and v13 (obfuscated.MarsApi, ConnectionDataApi).
        route("GET", "v12/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { Reply.json(200, it.deepCopy()) } },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { Reply.json(200, it.deepCopy()) } },
        route("PATCH", "v12/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { setConnectionDataConfig(it, call) } },
        route("PATCH", "v13/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { setConnectionDataConfig(it, call) } },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/connection-data") { call -> withContract(call) { connectionData(it) } },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/connection-data") { call -> withContract(call) { connectionData(it) } },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/pinpuks") { call -> withContract(call) { Reply.json(200, ofContract("pinPuks", it)) } },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/sim-cards") { call -> withContract(call) { Reply.json(200, ofContract("simCards", it)) } },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/sim-cards") { call -> withContract(call) { Reply.json(200, ofContract("simCards", it)) } },
        route("DELETE", "v12/customers/{customerId}/contracts/{contractId}/sim-cards/{iccid}") { call -> withContract(call) { terminateSimCard(it, call) } },
        route("DELETE", "v13/customers/{customerId}/contracts/{contractId}/sim-cards/{iccid}") { call -> withContract(call) { terminateSimCard(it, call) } },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/sim-cards/bookables") { call -> withContract(call) { Reply.json(200, data.list("bookableSimCards").fold(JsonArray()) { a, o -> a.apply { add(o.deepCopy()) } }) } },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/sim-cards/bookables") { call -> withContract(call) { Reply.json(200, data.list("bookableSimCards").fold(JsonArray()) { a, o -> a.apply { add(o.deepCopy()) } }) } },
        route("POST", "v12/customers/{customerId}/contracts/{contractId}/sim-cards") { call -> withContract(call) { bookSimCard(it, call) } },
        route("POST", "v13/customers/{customerId}/contracts/{contractId}/sim-cards") { call -> withContract(call) { bookSimCard(it, call) } },
    )

    // ---------------------------------------------------------------- auth endpoints
    private fun login(call: Call): Reply {
        val grant = call.form["grant_type"]
        return when (grant) {
            "password" -> {
                val username = call.form["username"].orEmpty()
                val account = data.account(username)
                if (account == null || account.str("password") != call.form["password"]) {
                    Reply.oauthError(400, "wrong_credentials")
                } else if (data.list("contracts").none { it.str("customerId") == account.str("customerId") && data.isUsable(it) }) {
                    Reply.oauthError(400, "no_active_contract")
                } else {
                    tokenReply(data.openSession(username, account.str("customerId")!!, call.form["scope"]))
                }
            }
            "refresh_token" -> {
                val session = data.refresh(call.form["refresh_token"].orEmpty())
                if (session == null) Reply.oauthError(400, "invalid_grant", "invalid_token") else tokenReply(session)
            }
            else -> Reply.oauthError(400, "unsupported_grant_type")
        }
    }

    private fun tokenReply(s: Session): Reply = Reply.json(200, JsonObject().apply {
        addProperty("access_token", s.accessToken)
        addProperty("token_type", "bearer")
        addProperty("expires_in", s.lifetimeSeconds)
        addProperty("refresh_token", s.refreshToken)
        addProperty("scope", s.scope ?: "app permanent")
        addProperty("customerId", s.customerId)
    })

    private fun logout(call: Call): Reply {
        data.closeSession(call.form["access_token"], call.form["refresh_token"])
        return Reply.empty(200)
    }

    private fun revalidate(call: Call): Reply {
        val session = data.session(call.form["access_token"].orEmpty())
            ?: return Reply.oauthError(400, "invalid_grant", "invalid_token")
        val account = data.account(session.username)
        return if (account?.str("password") == call.form["password"]) Reply.empty(200)
        else Reply.oauthError(400, "invalid_grant", "wrong_credentials")
    }

    // ---------------------------------------------------------------- customer / contracts
    private fun customerJson(customerId: String): JsonElement =
        data.list("customers").firstOrNull { it.str("id") == customerId } ?: JsonNull.INSTANCE

    /** v13 (core.network.mars.contracts.ContractSummaryDto): the record as stored. */
    private fun contractsV13(customerId: String): JsonArray = JsonArray().apply {
        data.list("contracts").filter { it.str("customerId") == customerId }.forEach { add(it.deepCopy()) }
    }

    /** v12 (features.contracts.mars.ContractSummaryDto): productName, productState {code, usable}, customerNumber. */
    private fun contractsV12(customerId: String): JsonArray = JsonArray().apply {
        val customerNumber = data.list("customers").firstOrNull { it.str("id") == customerId }?.str("number")
        data.list("contracts").filter { it.str("customerId") == customerId }.forEach { c ->
            add(JsonObject().apply {
                add("id", c["id"]); add("msisdn", c["msisdn"]); add("canActivateSim", c["canActivateSim"])
                add("productName", c.getAsJsonObject("product")["title"]); add("simType", c["simType"])
                add("productState", JsonObject().apply { add("code", c["state"]); addProperty("usable", data.isUsable(c)) })
                add("contractNumber", c["contractNumber"]); addProperty("customerNumber", customerNumber)
                add("startDate", c["startDate"]); add("endDate", c["endDate"]); add("type", c["type"])
                add("offerNewContract", c["offerNewContract"])
            })
        }
    }

    // ---------------------------------------------------------------- contract details, connection data, SIM cards
    /** Runs [body] with the session customer's contract named by {contractId}; another customer's or an unknown id is a 404. */
    private fun withContract(call: Call, body: (JsonObject) -> Reply): Reply {
        val contract = data.list("contracts").firstOrNull {
            it.str("id") == call.path["contractId"] && it.str("customerId") == call.session!!.customerId
        } ?: return Reply.error(404, "CONTRACT_NOT_FOUND", call.path["contractId"])
        return body(contract)
    }

    /** The entries of the seed array [name] that belong to [contract], in stored order. */
    private fun ofContract(name: String, contract: JsonObject): JsonArray = JsonArray().apply {
        data.list(name).filter { it.str("contractId") == contract.str("id") }.forEach { add(it.deepCopy()) }
    }

    /** PATCH {connectionDataConfig: {active, format}}: stores the setting on the contract. */
    private fun setConnectionDataConfig(contract: JsonObject, call: Call): Reply {
        val config = call.json.takeIf { it.isJsonObject }?.asJsonObject?.get("connectionDataConfig")
            ?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return Reply.error(400, "INVALID_REQUEST", "connectionDataConfig missing")
        val format = config.str("format")
        if (format != null && format !in setOf("NONE", "SHORT", "FULL")) return Reply.error(400, "INVALID_FORMAT", format)
        contract.add("connectionDataConfig", JsonObject().apply {
            addProperty("active", config["active"]?.asBoolean ?: false)
            addProperty("format", format ?: "NONE")
        })
        return Reply.empty(204)
    }

    /** The contract's records; with connection data switched off the list is empty. */
    private fun connectionData(contract: JsonObject): Reply {
        val active = contract.getAsJsonObject("connectionDataConfig")?.get("active")?.asBoolean ?: false
        return Reply.json(200, if (active) ofContract("connectionRecords", contract) else JsonArray())
    }

    /** DELETE: only a SIM card that may be terminated is removed. */
    private fun terminateSimCard(contract: JsonObject, call: Call): Reply {
        val cards = data.array("simCards")
        val card = cards.map { it.asJsonObject }
            .firstOrNull { it.str("contractId") == contract.str("id") && it.str("iccid") == call.path["iccid"] }
            ?: return Reply.error(404, "SIM_CARD_NOT_FOUND", call.path["iccid"])
        if (card["terminateSimCardAllowed"]?.asBoolean != true) return Reply.error(400, "TERMINATION_NOT_ALLOWED", call.path["iccid"])
        cards.remove(card)
        return Reply.empty(204)
    }

    /** POST {simType, authorization {token, type}}: adds a new MultiSIM of a bookable type and returns its order number. */
    private fun bookSimCard(contract: JsonObject, call: Call): Reply {
        val request = call.json.takeIf { it.isJsonObject }?.asJsonObject
        val simType = request?.str("simType")
        if (simType == null || data.list("bookableSimCards").none { it.str("simType") == simType }) {
            return Reply.error(400, "SIM_TYPE_NOT_BOOKABLE", simType)
        }
        if (request.getAsJsonObject("authorization")?.str("token").isNullOrBlank()) {
            return Reply.error(400, "CONFIRMATION_CODE_MISSING", "authorization")
        }
        val cards = data.array("simCards")
        // Order numbers count every booking made on this stand-in, so ids stay unique after terminations.
        val number = (data.root["simCardOrders"]?.asInt ?: 0) + 1
        data.root.addProperty("simCardOrders", number)
        val multiSims = cards.count { it.asJsonObject.str("contractId") == contract.str("id") && it.asJsonObject.str("simRole") == "MULTI_CARD" }
        cards.add(JsonObject().apply {
            addProperty("contractId", contract.str("id"))
            addProperty("id", "S-${contract.str("id")}-$number")
            addProperty("label", "MultiSIM ${multiSims + 1}")
            addProperty("iccid", "8949000000000${contract.str("id").hashCode().and(0xffff)}$number")
            addProperty("simRole", "MULTI_CARD"); addProperty("simType", simType)
            add("phoneNumber", contract["msisdn"]?.deepCopy())
            add("validity", JsonObject().apply {
                add("state", JsonObject().apply { addProperty("code", 0); addProperty("usable", false); addProperty("name", "ORDERED") })
            })
            add("barrings", JsonArray()); addProperty("terminateSimCardAllowed", false); addProperty("simExchangeAllowed", false)
        })
        return Reply.json(201, JsonObject().apply { addProperty("orderNumber", "A-${contract.str("id")}-$number") })
    }

    // ---------------------------------------------------------------- server plumbing
    fun start(): BackendStub {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            dispatch(ex)
        } catch (e: Exception) {
            Reply.error(500, "INTERNAL_ERROR", e.toString())
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bytes = reply.body?.let { gson.toJson(it).toByteArray(StandardCharsets.UTF_8) }
        if (bytes != null) ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { ex.responseBody.write(it) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val rawPath = ex.requestURI.rawPath
        val base = BASE_PATHS.firstOrNull { rawPath.startsWith(it) } ?: return Reply.error(404, "NOT_FOUND", rawPath)
        val segments = rawPath.removePrefix(base).trim('/').split('/').map { decode(it) }
        val bodyText = ex.requestBody.readBytes().toString(StandardCharsets.UTF_8)
        val method = ex.requestMethod.uppercase()
        var pathMatched = false
        for (r in routes) {
            val params = r.match(segments) ?: continue
            pathMatched = true
            if (r.method != method) continue
            val call = Call(ex, params, parseQuery(ex.requestURI.rawQuery), bodyText)
            synchronized(this) {
                if (r.auth) {
                    val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
                    val session = data.session(token.orEmpty())
                    if (session == null) {
                        // TokenAuthenticator reads WWW-Authenticate: "refresh" refreshes, "reauthenticate" logs in again.
                        val hint = if (token != null && data.isExpired(token)) "refresh" else "reauthenticate"
                        return Reply.error(401, "UNAUTHORIZED", "invalid_token")
                            .header("WWW-Authenticate", "Bearer error=\"invalid_token\", error_description=\"$hint\"")
                    }
                    call.session = session
                    params["customerId"]?.let {
                        if (it != session.customerId) return Reply.error(403, "FORBIDDEN", "customer $it")
                    }
                }
                return r.handler(call)
            }
        }
        return if (pathMatched) Reply.error(405, "METHOD_NOT_ALLOWED", "$method $rawPath")
        else Reply.error(404, "NOT_FOUND", rawPath)
    }

    private fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Reply) =
        Route(method, pattern.trim('/').split('/'), auth, handler)

    class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Call) -> Reply) {
        fun match(segments: List<String>): MutableMap<String, String>? {
            if (segments.size != pattern.size) return null
            val params = mutableMapOf<String, String>()
            for (i in pattern.indices) {
                val p = pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
                else if (p != segments[i]) return null
            }
            return params
        }
    }

    class Call(
        private val ex: HttpExchange,
        val path: Map<String, String>,
        val query: Map<String, List<String>>,
        val bodyText: String
    ) {
        var session: Session? = null
        fun header(name: String): String? = ex.requestHeaders.getFirst(name)
        val form: Map<String, String> by lazy { parseQuery(bodyText).mapValues { it.value.first() } }
        val json: JsonElement by lazy { if (bodyText.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(bodyText) }
    }

    class Reply(val status: Int, val body: JsonElement?) {
        val headers = mutableListOf<Pair<String, String>>()
        fun header(name: String, value: String) = apply { headers += name to value }

        companion object {
            fun json(status: Int, body: JsonElement) = Reply(status, body)
            fun empty(status: Int) = Reply(status, null)
            /** StandardErrorResponse {errorCode, errorText, errorReason}. */
            fun error(status: Int, errorCode: String, errorText: String?, errorReason: String? = null) =
                Reply(status, JsonObject().apply {
                    addProperty("errorCode", errorCode); addProperty("errorText", errorText); addProperty("errorReason", errorReason)
                })
            /**
             * OauthErrorResponse {error, error_description}. The newer login code reads `error`, the older
             * one `error_description`, both compared with the same codes ("wrong_credentials", ...); so a
             * plain refusal sends the code in both, and a token fault sends invalid_grant/invalid_token.
             */
            fun oauthError(status: Int, error: String, description: String = error) =
                Reply(status, JsonObject().apply { addProperty("error", error); addProperty("error_description", description) })
        }
    }

    companion object {
        const val URL_PROPERTY = "talvovio.backend.url"
        const val SEED_PROPERTY = "talvovio.backend.seed"
        /** The path parts of the app's fixed base URLs (NetworkModule, ApiModule, obfuscated.NetworkModule). */
        val BASE_PATHS = listOf("/rest-service/app/", "/talvovio-rest-service/app/", "/api/service/")

        @JvmStatic
        fun defaultSeedFile(): File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/backend/seed.json")

        private fun decode(s: String) = URLDecoder.decode(s, StandardCharsets.UTF_8)

        fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.map {
                val i = it.indexOf('=')
                if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
            }.groupBy({ it.first }, { it.second })
        }
    }
}

class Session(
    val username: String,
    val customerId: String,
    val scope: String?,
    val accessToken: String,
    val refreshToken: String,
    val lifetimeSeconds: Int,
    var expiresAtMillis: Long
)

/** The in-memory store: the seed JSON plus the open sessions. */
class BackendData(val root: JsonObject) {
    private val sessions = mutableListOf<Session>()

    fun list(name: String): List<JsonObject> = (root.getAsJsonArray(name) ?: JsonArray()).map { it.asJsonObject }
    fun array(name: String): JsonArray = root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) }
    fun account(username: String): JsonObject? = list("accounts").firstOrNull { it.str("username").equals(username, ignoreCase = true) }

    /** ACTIVE (1), TERMINATION_PLACED (7) and CANCELLATION_PLACED (12) are the administrable states. */
    fun isUsable(contract: JsonObject) = contract["state"]?.asInt in setOf(1, 7, 12)

    @Synchronized
    fun openSession(username: String, customerId: String, scope: String?): Session {
        val lifetime = root["tokenLifetimeSeconds"]?.asInt ?: 3600
        return Session(username, customerId, scope, newToken(), newToken(), lifetime, System.currentTimeMillis() + lifetime * 1000L)
            .also { sessions += it }
    }

    /** A valid refresh token gives a new session (new access and refresh token); the old one ends. */
    @Synchronized
    fun refresh(refreshToken: String): Session? {
        val old = sessions.firstOrNull { it.refreshToken == refreshToken } ?: return null
        sessions -= old
        return openSession(old.username, old.customerId, old.scope)
    }

    @Synchronized
    fun session(accessToken: String): Session? =
        sessions.firstOrNull { it.accessToken == accessToken && it.expiresAtMillis > System.currentTimeMillis() }

    @Synchronized
    fun isExpired(accessToken: String) = sessions.any { it.accessToken == accessToken && it.expiresAtMillis <= System.currentTimeMillis() }

    @Synchronized
    fun closeSession(accessToken: String?, refreshToken: String?) {
        sessions.removeAll { it.accessToken == accessToken || it.refreshToken == refreshToken }
    }

    /** Lets the access tokens of every open session run out (their refresh tokens stay valid). */
    @Synchronized
    fun expireAccessTokens() = sessions.forEach { it.expiresAtMillis = 0L }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** Starts the stand-in alone: args [port] [seed file]. Prints the URL to give as -Dtalvovio.backend.url. */
fun main(args: Array<String>) {
    val stub = BackendStub(args.getOrNull(1)?.let { File(it) } ?: BackendStub.defaultSeedFile(), args.getOrNull(0)?.toInt() ?: 0).start()
    println("Backend stand-in listening on ${stub.url}  (-D${BackendStub.URL_PROPERTY}=${stub.url})")
    Thread.currentThread().join()
}
