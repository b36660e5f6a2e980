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
 * Confirmation codes (reset password, OTP) are six random digits kept in the "confirmationCodes" array,
 * one per user, the latest counting; data.issuedCode(username) reads the one the SMS would carry.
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
import java.security.SecureRandom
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
    private val profile = ProfileRoutes(data)
    private val sim = SimRoutes(data)
    private val options = OptionsRoutes(data)
    private val tariff = TariffRoutes(data)
    private val help = HelpRoutes(data)
    private val customerLoad = CustomerLoadRoutes(data)
    private val simAccess = SimAccessRoutes(data, customerLoad)
    private val changeTariff = ChangeTariffRoutes(data)
    private val deepLinks = DeepLinkRoutes(data)
    private val routes: List<Route> = listOf(
        // Top-up (TopUpApi v13, the older v12 calls), bank account, bills (v12/v13, PDF) and the older invoices.
        route("POST", "v13/customers/{customerId}/contracts/{contractId}/top-up") { topUpV13(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/top-up/status") { topUpStatus(it) },
        route("POST", "v12/topup") { topUpV12(it) },
        route("POST", "v12/initialtopup") { initialTopUp(it) },
        route("POST", "v12/cashcodes/topup") { cashCodeV12(it) },
        route("POST", "v12/iban/validate") { validateIban(it) },
        route("POST", "v12/checkaccountdata") { validateIban(it) },
        route("PUT", "v13/customers/{customerId}/payment-information") { setPaymentInformation(it) },
        route("GET", "v12/customers/{customerId}/bills") { Reply.json(200, billsJson(it.session!!.customerId)) },
        route("GET", "v13/customers/{customerId}/bills") { Reply.json(200, billsJson(it.session!!.customerId)) },
        route("GET", "v12/customers/{customerId}/bills/{billId}") { billPdf(it) },
        route("GET", "v13/customers/{customerId}/bills/{billId}") { billPdf(it) },
        route("POST", "v12/invoices") { invoicesV12(it) },
        route("POST", "v12/invoices/pdf") { invoicePdfV12(it) },
        // OAuth: password grant and refresh share v12/login (AuthAPI, PublicAPI).
        route("POST", "v12/login", auth = false) { login(it) },
        route("POST", "v12/logout", auth = false) { logout(it) },
        route("POST", "v12/revalidate", auth = false) { revalidate(it) },
        // Web login (AppAuth, under /auth/): OpenID discovery, the authorization page (code flow with
        // PKCE; the seed user's name and password) and the token endpoint, which issues the same
        // sessions as the password login.
        route("GET", ".well-known/openid-configuration", auth = false) { discovery(it) },
        route("GET", "authorize", auth = false) { authorize(it) },
        route("POST", "token", auth = false) { token(it) },
        // Customer and contracts, as the old (v12) and new (v13, obfuscated.MarsApi) APIs read them.
        route("GET", "v12/customers/{customerId}") { Reply.json(200, customerJson(it.session!!.customerId)) },
        route("GET", "v13/customers/{customerId}") { Reply.json(200, customerJson(it.session!!.customerId)) },
        route("GET", "v12/customers/{customerId}/contracts") { Reply.json(200, contractsV12(it.session!!.customerId)) },
        route("GET", "v13/customers/{customerId}/contracts") { Reply.json(200, contractsV13(it.session!!.customerId)) },
        // Balance and consumption of one contract (dashboard tiles, consumption details, prepaid balance).
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/balance") { balance(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/balance") { balance(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/dataconsumption") { dataConsumption(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/dataconsumption") { dataConsumption(it) },
        // The older calls name no contract: they read the customer's first prepaid (or first) contract.
        route("GET", "v12/prepaidbalance") { prepaidBalance(it) },
        route("GET", "v12/consumption") { consumption(it) },
        // The older dashboard's win-back offer: the customer's first contract offered a new one, else the first contract.
        route("GET", "v12/winback") { winBack(it) },
        // Contracts, connection data, SIM cards, PIN/PUK: v12 (ProtectedAPI, MarsAPI) and v13 (obfuscated.MarsApi, ConnectionDataApi).
        route("GET", "v12/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { Reply.json(200, it.deepCopy()) } },
        // v13 (core.network.mars.contracts.ContractDto): the product state as {code}.
        route("GET", "v13/customers/{customerId}/contracts/{contractId}") { call -> withContract(call) { Reply.json(200, it.deepCopy().apply { get("state")?.takeIf { s -> s.isJsonPrimitive }?.let { s -> add("state", JsonObject().apply { add("code", s) }) } }) } },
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
        // SIM activation (new customer or logged in) and the eSIM of a contract (SimRoutes).
        route("POST", "v12/sim/validate", auth = false) { sim.validateSim(it) },
        route("POST", "v12/customers/{customerId}/sim/validate") { sim.validateSim(it) },
        route("POST", "v12/credentials/validate", auth = false) { sim.validateCredentials(it) },
        route("POST", "v12/addresscheck", auth = false) { sim.checkAddress(it) },
        route("POST", "v12/customers", auth = false) { sim.createCustomer(it) },
        route("POST", "v12/customers/{customerId}/contracts") { sim.addContract(it) },
        route("GET", "v12/customers/{customerId}/legitimation-status") { sim.legitimationStatus(it) },
        route("POST", "v13/customers/{customerId}/webtokens/generate") { sim.webToken(it) },
        route("POST", "v12/customers/{customerId}/webtokens/generate") { sim.webToken(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/esim") { call -> withContract(call) { sim.esim(call, it) } },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/esim") { call -> withContract(call) { sim.esim(call, it) } },
        // Profile and personal data, postbox, message board (ProfileRoutes).
        route("PATCH", "v12/customers/{customerId}/contact") { profile.changeContactData(it) },
        route("PATCH", "v13/customers/{customerId}/contact") { profile.changeContactData(it) },
        route("POST", "v12/customers/{customerId}/email/verification/start") { profile.startEmailVerification(it) },
        route("POST", "v13/customers/{customerId}/email/verification/start") { profile.startEmailVerification(it) },
        route("GET", "v13/customers/{customerId}/payment-information") { profile.getPaymentInformation(it) },
        route("POST", "v12/updatebankaccount") { call ->
            setPaymentInformation(call).takeIf { it.status != 204 }
                ?: Reply.json(200, JsonObject().apply { addProperty("updateHintTimer", ProfileRoutes.UPDATE_HINT_MILLIS) })
        },
        route("POST", "v13/iban/validate") { validateIban(it) },
        route("GET", "v12/legipin") { profile.getLegiPin(it, "legipin") },
        route("POST", "v12/legipin") { profile.changeLegiPin(it) },
        route("GET", "v13/customers/{customerId}/legipin") { profile.getLegiPin(it, "legiPin") },
        route("PUT", "v13/customers/{customerId}/legipin") { profile.changeLegiPin(it) },
        route("GET", "v12/customers/{customerId}/postbox/messages") { profile.postBoxMessages(it) },
        route("GET", "v13/customers/{customerId}/postbox/messages") { profile.postBoxMessages(it) },
        route("GET", "v12/customers/{customerId}/postbox/messages/{messageId}") { profile.postBoxMessage(it) },
        route("GET", "v13/customers/{customerId}/postbox/messages/{messageId}") { profile.postBoxMessage(it) },
        route("GET", "v12/customers/{customerId}/postbox/messages/{messageId}/attachments/{attachmentId}") { profile.postBoxAttachment(it, ::onePagePdf) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/message-board/messages") { profile.messageBoardMessages(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/message-board/messages") { profile.messageBoardMessages(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/message-board/messages/{messageId}") { profile.messageBoardMessage(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/message-board/messages/{messageId}") { profile.messageBoardMessage(it) },
        // The older v12 load: the customer with one contract, its service, option groups and options (CustomerLoadRoutes).
        route("GET", "v12/load") { customerLoad.load(it) },
        route("POST", "v12/load") { customerLoad.changeAndLoad(it) },
        route("GET", "v12/simaccesscredentials") { simAccess.credentials(it) },
        route("GET", "v12/productchangestate") { changeTariff.state(it) },
        route("GET", "v12/productchangelist") { changeTariff.list(it) },
        route("POST", "v12/productchange") { changeTariff.order(it) },
        // Options (option groups, booking, cancelling) and data passes (OptionsRoutes).
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/option-groups") { options.optionGroups(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/option-groups") { options.optionGroups(it) },
        route("POST", "v12/customers/{customerId}/contracts/{contractId}/options") { options.orderOption(it) },
        route("POST", "v13/customers/{customerId}/contracts/{contractId}/options") { options.orderOption(it) },
        route("DELETE", "v12/customers/{customerId}/contracts/{contractId}/options/{optionInstanceId}") { options.cancelOption(it) },
        route("DELETE", "v13/customers/{customerId}/contracts/{contractId}/options/{optionInstanceId}") { options.cancelOption(it) },
        route("POST", "v12/orderoption") { options.orderOptionsV12(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/data-passes/bookables") { options.bookableDataPasses(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/data-passes/bookables") { options.bookableDataPasses(it) },
        route("POST", "v12/customers/{customerId}/contracts/{contractId}/data-passes") { options.bookDataPass(it) },
        route("POST", "v13/customers/{customerId}/contracts/{contractId}/data-passes") { options.bookDataPass(it) },
        // Tariff change (product change: status, offered products, a product's details, the order) and recommend a friend (TariffRoutes).
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/product-change/status") { tariff.status(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/product-change/status") { tariff.status(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/product-change/products") { tariff.products(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/product-change/products") { tariff.products(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/product-change/products/{productId}") { tariff.product(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/product-change/products/{productId}") { tariff.product(it) },
        route("POST", "v12/customers/{customerId}/contracts/{contractId}/product-change") { tariff.order(it) },
        route("POST", "v13/customers/{customerId}/contracts/{contractId}/product-change") { tariff.order(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/mgm") { tariff.recommendationData(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/mgm") { tariff.recommendationData(it) },
        route("GET", "v12/customers/{customerId}/contracts/{contractId}/mgm/code") { tariff.recommendationCode(it) },
        route("GET", "v13/customers/{customerId}/contracts/{contractId}/mgm/code") { tariff.recommendationCode(it) },
        // The privacy policy the privacy screen shows (HelpRoutes).
        route("GET", "v12/privacy-policy", auth = false) { help.privacyPolicy(it) },
        route("GET", "v13/customers/{customerId}/permissions") { help.getPermissions(it) },
        route("PATCH", "v13/customers/{customerId}/permissions") { help.patchPermissions(it) },
        route("GET", "v13/customers/{customerId}/communication-settings") { help.communicationSettings(it) },
        // Confirmation codes (one-time authorizations) and password reset, public (PublicAPI v12, MarsAPI v12).
        route("POST", "v12/one-time-authorizations", auth = false) { requestPublicCode(it) ?: Reply.empty(201) },
        route("GET", "v12/one-time-authorizations/{token}", auth = false) {
            val account = accountByMsisdnOrNumber(it.query["msisdn"]?.firstOrNull(), null)
            Reply.json(200, valid(account != null && data.checkCode(account.str("username")!!, it.path["token"]!!, consume = false)))
        },
        route("PUT", "v12/passwords", auth = false) { setPassword(it) },
        route("POST", "v12/requestconfirmationcode", auth = false) { call ->
            requestPublicCode(call) ?: Reply.json(200, JsonObject().apply { addProperty("message", "sent") })
        },
        route("POST", "v12/validateconfirmationcode", auth = false) { call ->
            val account = accountByMsisdnOrNumber(call.json.obj()?.str("msisdn"), null)
            val code = call.json.obj()?.str("confirmationCode").orEmpty()
            Reply.json(200, valid(account != null && data.checkCode(account.str("username")!!, code, consume = false)))
        },
        route("POST", "v12/setpassword", auth = false) { setPassword(it) },
        // Change password: the old one must match; the stored password becomes the new one.
        route("PUT", "v12/customers/{customerRef}/password") { call -> changePassword(call, call.path["customerRef"]) ?: Reply.empty(204) },
        route("POST", "v12/changepassword") { call ->
            changePassword(call, null) ?: Reply.json(200, JsonObject().apply { addProperty("message", "changed") })
        },
        route("PUT", "v13/customers/{customerRef}/password") { call -> changePassword(call, call.path["customerRef"]) ?: Reply.empty(204) },
        // OTP for a logged-in customer (obfuscated.MarsApi v13): targets, request, verify.
        route("GET", "v13/customers/{customerId}/one-time-authorizations/targets") { call -> Reply.json(200, otpTargets(call.session!!)) },
        route("POST", "v13/customers/{customerId}/one-time-authorizations") { call ->
            data.issueCode(call.session!!.username)
            Reply.empty(201)
        },
        route("GET", "v13/customers/{customerId}/one-time-authorizations/{token}") { call ->
            Reply.json(200, valid(data.checkCode(call.session!!.username, call.path["token"]!!, consume = false)))
        },
        // The deep-link service (under /deeplinks/) resolving a short link (DeepLinkRoutes).
        route("GET", "resolve", auth = false) { deepLinks.resolve(it) },
    )

    // ---------------------------------------------------------------- auth endpoints
    private fun login(call: Call): Reply {
        val grant = call.form["grant_type"]
        return when (grant) {
            "password" -> {
                // The login name may also be the phone number of one of the account's contracts.
                val username = call.form["username"].orEmpty().let { data.account(it)?.str("username") ?: accountByMsisdnOrNumber(it, null)?.str("username") ?: it }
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

    /** Codes of the web login not yet exchanged: code -> the login they stand for. */
    private class PendingCode(val username: String, val customerId: String, val redirectUri: String, val challenge: String?, val method: String?)
    private val pendingCodes = mutableMapOf<String, PendingCode>()

    private fun discovery(call: Call): Reply {
        val issuer = "http://" + call.header("Host") + "/auth"
        return Reply.json(200, JsonObject().apply {
            addProperty("issuer", issuer)
            addProperty("authorization_endpoint", "$issuer/authorize")
            addProperty("token_endpoint", "$issuer/token")
            addProperty("jwks_uri", "$issuer/jwks")
            add("response_types_supported", JsonArray().apply { add("code") })
            add("subject_types_supported", JsonArray().apply { add("public") })
            add("id_token_signing_alg_values_supported", JsonArray().apply { add("RS256") })
            add("code_challenge_methods_supported", JsonArray().apply { add("S256"); add("plain") })
        })
    }

    /**
     * The login page. Without username and password it answers the form; with them it redirects to
     * redirect_uri with a code (or error=access_denied for wrong credentials), and the request's state.
     */
    private fun authorize(call: Call): Reply {
        val q = call.query.mapValues { it.value.first() }
        val redirectUri = q["redirect_uri"] ?: return Reply.oauthError(400, "invalid_request", "redirect_uri missing")
        if (q["response_type"] != "code") return Reply.oauthError(400, "unsupported_response_type")
        val username = q["username"]
        val password = q["password"]
        if (username == null || password == null) {
            val hidden = q.entries.joinToString("") { (k, v) -> "<input type=\"hidden\" name=\"${html(k)}\" value=\"${html(v)}\">" }
            val page = "<html><body><form method=\"get\">$hidden<input name=\"username\"><input name=\"password\" type=\"password\"><button>Login</button></form></body></html>"
            return Reply.bytes(200, "text/html; charset=utf-8", page.toByteArray(StandardCharsets.UTF_8))
        }
        val account = data.account(username)
        val sep = if (redirectUri.contains('?')) "&" else "?"
        val state = q["state"]?.let { "&state=" + enc(it) } ?: ""
        val target = if (account == null || account.str("password") != password) {
            redirectUri + sep + "error=access_denied" + state
        } else {
            val code = UUID.randomUUID().toString().replace("-", "")
            pendingCodes[code] = PendingCode(username, account.str("customerId")!!, redirectUri, q["code_challenge"], q["code_challenge_method"])
            redirectUri + sep + "code=" + code + state
        }
        return Reply.empty(302).header("Location", target)
    }

    /** The token endpoint: a code of [authorize] (once, with its redirect_uri and PKCE verifier) or a refresh token. */
    private fun token(call: Call): Reply {
        if (call.form["grant_type"] == "refresh_token") return login(call)
        if (call.form["grant_type"] != "authorization_code") return Reply.oauthError(400, "unsupported_grant_type")
        val pending = pendingCodes.remove(call.form["code"].orEmpty()) ?: return Reply.oauthError(400, "invalid_grant")
        if (pending.redirectUri != call.form["redirect_uri"]) return Reply.oauthError(400, "invalid_grant")
        if (pending.challenge != null) {
            val verifier = call.form["code_verifier"].orEmpty()
            val expected = if (pending.method == "S256") {
                java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(StandardCharsets.US_ASCII))
                )
            } else verifier
            if (expected != pending.challenge) return Reply.oauthError(400, "invalid_grant")
        }
        if (data.list("contracts").none { it.str("customerId") == pending.customerId && data.isUsable(it) }) {
            return Reply.oauthError(400, "no_active_contract")
        }
        return tokenReply(data.openSession(pending.username, pending.customerId, call.form["scope"]))
    }

    private fun html(v: String) = v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
    private fun enc(v: String) = java.net.URLEncoder.encode(v, "UTF-8")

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
        return if (account?.str("password") == call.form["password"]) Reply.empty(200).also { session.needsPassword = false }
        else Reply.oauthError(400, "invalid_grant", "wrong_credentials")
    }

    // ---------------------------------------------------------------- balance / consumption
    /** The session customer's contract named in the path, or null (then 404). */
    private fun ownContract(call: Call): JsonObject? =
        data.list("contracts").firstOrNull { it.str("id") == call.path["contractId"] && it.str("customerId") == call.session!!.customerId }

    private fun consumptionOf(contractId: String?): JsonObject? = data.list("consumption").firstOrNull { it.str("contractId") == contractId }

    /** Prepaid balance (from "balances"; low under 5 EUR), telephony and SMS of the seed's "consumption". */
    private fun prepaidJson(contractId: String?): JsonObject? =
        data.list("balances").firstOrNull { it.str("contractId") == contractId }?.let { b ->
            val amount = b.str("amount")!!.toDouble()
            JsonObject().apply {
                addProperty("balance", amount); addProperty("lowBalance", amount < 5.0)
                addProperty("lastUpdated", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString())
            }
        }

    /** BalanceDto {prepaid, telephony, sms, validUntil}. */
    private fun balance(call: Call): Reply {
        val contract = ownContract(call) ?: return Reply.error(404, "NOT_FOUND", "contract ${call.path["contractId"]}")
        val id = contract.str("id")
        val consumption = consumptionOf(id)
        return Reply.json(200, JsonObject().apply {
            add("prepaid", prepaidJson(id) ?: JsonNull.INSTANCE)
            add("telephony", consumption?.get("telephony")?.deepCopy() ?: JsonNull.INSTANCE)
            add("sms", consumption?.get("sms")?.deepCopy() ?: JsonNull.INSTANCE)
            val validUntil = data.list("balances").firstOrNull { it.str("contractId") == id }?.str("validUntil")
            if (validUntil != null) addProperty("validUntil", "${validUntil}T23:59:59Z") else add("validUntil", JsonNull.INSTANCE)
        })
    }

    /** MarsDataConsumptionResponse {title, subTitle, customer {msisdn, contractType}, passes}. */
    private fun dataConsumption(call: Call): Reply {
        val contract = ownContract(call) ?: return Reply.error(404, "NOT_FOUND", "contract ${call.path["contractId"]}")
        val dataPart = consumptionOf(contract.str("id"))?.getAsJsonObject("data")
            ?: return Reply.error(404, "NO_DATA_SUBSCRIPTION", "no data consumption for ${contract.str("id")}")
        return Reply.json(200, dataPart.deepCopy().apply {
            val msisdn = contract.getAsJsonObject("msisdn")
            add("customer", JsonObject().apply {
                addProperty("msisdn", "${msisdn.str("areaCode")}${msisdn.str("cli")}"); add("contractType", contract["type"])
            })
        })
    }

    private fun customerContracts(call: Call) = data.list("contracts").filter { it.str("customerId") == call.session!!.customerId }

    /** PrepaidBalanceResponse {balance, timestamp}. */
    private fun prepaidBalance(call: Call): Reply {
        val prepaid = customerContracts(call).mapNotNull { prepaidJson(it.str("id")) }.firstOrNull()
            ?: return Reply.error(404, "NOT_FOUND", "no prepaid balance")
        return Reply.json(200, JsonObject().apply { add("balance", prepaid["balance"]); add("timestamp", prepaid["lastUpdated"]) })
    }

    /** ConsumptionResponse {phoneCalls, sms}. */
    private fun consumption(call: Call): Reply {
        val consumption = customerContracts(call).firstNotNullOfOrNull { consumptionOf(it.str("id")) }
            ?: return Reply.error(404, "NOT_FOUND", "no consumption")
        return Reply.json(200, JsonObject().apply {
            add("phoneCalls", consumption["telephony"]?.deepCopy() ?: JsonNull.INSTANCE)
            add("sms", consumption["sms"]?.deepCopy() ?: JsonNull.INSTANCE)
        })
    }

    /** WinBack {phoneNumber, offerNewContract, offerNewContractHotline, endDateRequested, msisdn}. */
    private fun winBack(call: Call): Reply {
        val contracts = customerContracts(call)
        val contract = contracts.firstOrNull { it["offerNewContract"]?.takeUnless { v -> v.isJsonNull }?.asBoolean == true }
            ?: contracts.firstOrNull() ?: return Reply.error(404, "NOT_FOUND", "no contract")
        val msisdn = contract.getAsJsonObject("msisdn")
        return Reply.json(200, JsonObject().apply {
            addProperty("phoneNumber", msisdn?.let { "${it.str("areaCode")}${it.str("cli")}" })
            add("offerNewContract", contract["offerNewContract"] ?: JsonNull.INSTANCE)
            add("offerNewContractHotline", contract["offerNewContractHotline"] ?: JsonNull.INSTANCE)
            add("endDateRequested", contract["endDate"] ?: JsonNull.INSTANCE)
            add("msisdn", msisdn?.deepCopy() ?: JsonNull.INSTANCE)
        })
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
                // The msisdn's subscriber number under both names: "cli" and the older v12 DTO's "number".
                add("id", c["id"]); add("msisdn", c.getAsJsonObject("msisdn")?.deepCopy()?.apply { add("number", get("cli")) }); add("canActivateSim", c["canActivateSim"])
                add("productName", c.getAsJsonObject("product")["title"]); add("simType", c["simType"])
                add("productState", JsonObject().apply { add("code", c["state"]); addProperty("usable", data.isUsable(c)) })
                add("contractNumber", c["contractNumber"]); addProperty("customerNumber", customerNumber)
                add("startDate", c["startDate"]); add("endDate", c["endDate"]); add("type", c["type"])
                add("offerNewContract", c["offerNewContract"])
            })
        }
    }

    // ---------------------------------------------------------------- confirmation codes, passwords
    /** The account whose contract has this msisdn (digits only, e.g. 01512345678), or whose customer number this is. */
    private fun accountByMsisdnOrNumber(msisdn: String?, customerNumber: String?): JsonObject? {
        val digits = msisdn?.filter { it.isDigit() }.orEmpty()
        val customerId = if (digits.isNotEmpty()) {
            data.list("contracts").firstOrNull { c ->
                val m = c.getAsJsonObject("msisdn") ?: return@firstOrNull false
                (m.str("areaCode").orEmpty() + m.str("cli").orEmpty()) == digits
            }?.str("customerId")
        } else if (!customerNumber.isNullOrEmpty()) {
            data.list("customers").firstOrNull { it.str("number") == customerNumber }?.str("id")
        } else null
        return customerId?.let { id -> data.list("accounts").firstOrNull { it.str("customerId") == id } }
    }

    /** Issues a code for the account named by msisdn or customerNumber; null when issued, else the refusal. */
    private fun requestPublicCode(call: Call): Reply? {
        val body = call.json.obj()
        val account = accountByMsisdnOrNumber(body?.str("msisdn"), body?.str("customerNumber"))
            ?: return Reply.error(400, "1100", "Zu dieser Rufnummer ist kein Login bekannt.")
        data.issueCode(account.str("username")!!)
        return null
    }

    /** SetPasswordRequest {type, token, password, msisdn}: a valid code sets the new password. */
    private fun setPassword(call: Call): Reply {
        val body = call.json.obj() ?: return Reply.error(400, "1354", "password_empty_or_missing")
        val account = accountByMsisdnOrNumber(body.str("msisdn"), null)
        val username = account?.str("username")
        if (username == null || !data.checkCode(username, body.str("token").orEmpty(), consume = true)) {
            return Reply.error(400, "1200", "Der Bestätigungscode ist ungültig.")
        }
        passwordRuleError(username, null, body.str("password").orEmpty())?.let { return it }
        account.addProperty("password", body.str("password"))
        return Reply.json(200, JsonObject().apply { addProperty("message", "password set"); addProperty("userName", username) })
    }

    /**
     * ChangePasswordRequest {oldPassword, newPassword} for the session's account (ChangePasswordError codes);
     * null when changed. customerRef, where given, is the customer id or the user name.
     */
    private fun changePassword(call: Call, customerRef: String?): Reply? {
        val session = call.session!!
        if (customerRef != null && customerRef != session.customerId && !customerRef.equals(session.username, ignoreCase = true)) {
            return Reply.error(403, "741", "customer_not_authorized")
        }
        val account = data.account(session.username) ?: return Reply.error(403, "741", "customer_not_authorized")
        val body = call.json.obj()
        if (account.str("password") != body?.str("oldPassword")) return Reply.error(400, "1357", "wrong_password")
        passwordRuleError(session.username, account.str("password"), body?.str("newPassword").orEmpty())?.let { return it }
        account.addProperty("password", body?.str("newPassword"))
        return null
    }

    /** The server's password rules, with ChangePasswordError's codes. */
    private fun passwordRuleError(username: String, oldPassword: String?, password: String): Reply? = when {
        password.isEmpty() -> Reply.error(400, "1354", "password_empty_or_missing")
        password.length < 8 -> Reply.error(400, "1350", "password_too_short")
        password.length > 64 -> Reply.error(400, "1351", "password_too_long")
        password.equals(username, ignoreCase = true) -> Reply.error(400, "1356", "password_equals_username")
        password == oldPassword -> Reply.error(400, "1355", "new_password_equals_old_password")
        else -> null
    }

    /** OtpTargetDto {type, target}: the customer's mobile number (sms) and e-mail address. */
    private fun otpTargets(session: Session): JsonArray = JsonArray().apply {
        val customer = data.list("customers").firstOrNull { it.str("id") == session.customerId } ?: return@apply
        customer.getAsJsonObject("mobilePhoneNumber")?.let { m ->
            add(JsonObject().apply { addProperty("type", "sms"); addProperty("target", m.str("areaCode").orEmpty() + m.str("lineNumber").orEmpty()) })
        }
        customer.str("emailAddress")?.let { add(JsonObject().apply { addProperty("type", "email"); addProperty("target", it) }) }
    }

    private fun valid(ok: Boolean) = JsonObject().apply { addProperty("valid", ok) }
    // ---------------------------------------------------------------- top-up, bank account, bills
    /** The session customer's contract with this id, or null. */
    private fun customerContract(call: Call, contractId: String?): JsonObject? =
        data.list("contracts").firstOrNull { it.str("id") == contractId && it.str("customerId") == call.session!!.customerId }

    private fun balanceOf(contractId: String?): JsonObject? = data.list("balances").firstOrNull { it.str("contractId") == contractId }

    private fun bankAccountOf(customerId: String): JsonObject? = data.list("bankAccounts").firstOrNull { it.str("customerId") == customerId }

    private fun isBankDataLocked(customerId: String) =
        data.list("customers").firstOrNull { it.str("id") == customerId }?.getAsJsonObject("locks")?.get("bankData")?.asBoolean == true

    /** Raises the contract's prepaid balance by [amount] (euros) and returns the new balance ("27.45"). */
    private fun raiseBalance(contractId: String, amount: java.math.BigDecimal): String {
        val b = balanceOf(contractId) ?: JsonObject().also {
            it.addProperty("contractId", contractId); it.addProperty("amount", "0.00"); it.addProperty("currency", "EUR")
            data.array("balances").add(it)
        }
        val raised = java.math.BigDecimal(b.str("amount") ?: "0").add(amount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        b.addProperty("amount", raised)
        b.addProperty("initialTopUpDone", true)
        return raised
    }

    /** A prepaid contract of the customer that can be topped up, else the refusal. */
    private fun topUpContract(call: Call, contract: JsonObject?): Pair<JsonObject?, Reply?> = when {
        contract == null -> null to Reply.error(404, "NOT_FOUND", "contract")
        contract.str("type") != "PRE_PAID" || !data.isUsable(contract) ->
            null to Reply.error(400, "TOPUP_NOT_ALLOWED", "contract ${contract.str("id")} can't be topped up")
        else -> contract to null
    }

    /** Takes an unused cash code of the seed ("cashCodes"): its value, or null if unknown or used. */
    private fun redeemCashCode(code: String?): java.math.BigDecimal? {
        val entry = data.list("cashCodes").firstOrNull { it.str("code") == code?.filter { c -> !c.isWhitespace() } } ?: return null
        if (entry["used"]?.asBoolean == true) return null
        entry.addProperty("used", true)
        return java.math.BigDecimal(entry.str("amount"))
    }

    /** TopUpRequest v13 {amount: AMOUNT_15.., type: INSTANT_TOPUP|CASHCODE_TOPUP, bankAccount {iban, bic}, cashCode}. */
    private fun topUpV13(call: Call): Reply {
        val (contract, refusal) = topUpContract(call, customerContract(call, call.path["contractId"]))
        if (refusal != null) return refusal
        val body = call.json.takeIf { it.isJsonObject }?.asJsonObject ?: return Reply.error(400, "BAD_REQUEST", "no body")
        val id = contract!!.str("id")!!
        return when (body.str("type")) {
            "CASHCODE_TOPUP" -> {
                val value = redeemCashCode(body.str("cashCode")) ?: return Reply.error(400, "INVALID_CASHCODE", "cash code invalid or used")
                Reply.json(200, JsonObject().apply { addProperty("balance", raiseBalance(id, value)) })
            }
            "INSTANT_TOPUP" -> {
                val amount = body.str("amount")?.removePrefix("AMOUNT_")?.toBigDecimalOrNull()
                    ?: return Reply.error(400, "INVALID_AMOUNT", body.str("amount"))
                val account = body.get("bankAccount")?.takeIf { it.isJsonObject }?.asJsonObject
                    ?: bankAccountOf(call.session!!.customerId) ?: return Reply.error(400, "BANK_ACCOUNT_MISSING", "no bank account")
                if (!isValidIban(account.str("iban"))) return Reply.error(400, "INVALID_IBAN", account.str("iban"))
                raiseBalance(id, amount)
                Reply.empty(200)
            }
            else -> Reply.error(400, "BAD_REQUEST", "type ${body.str("type")}")
        }
    }

    /** TopUpStatusDto {oneTimeTopUpAllowed, status}. */
    private fun topUpStatus(call: Call): Reply {
        val contract = customerContract(call, call.path["contractId"]) ?: return Reply.error(404, "NOT_FOUND", "contract")
        val account = bankAccountOf(call.session!!.customerId)
        val status = when {
            contract.str("type") != "PRE_PAID" || !data.isUsable(contract) -> "NOT_ALLOWED"
            account == null -> "BANK_ACCOUNT_MISSING"
            balanceOf(contract.str("id"))?.get("initialTopUpDone")?.asBoolean != true -> "INITIAL_TOP_UP_REQUIRED"
            else -> "INITIAL_TOP_UP_SUCCESSFUL"
        }
        return Reply.json(200, JsonObject().apply {
            addProperty("oneTimeTopUpAllowed", status == "INITIAL_TOP_UP_SUCCESSFUL"); addProperty("status", status)
        })
    }

    /** The older calls name no contract: the customer's first prepaid contract. */
    private fun firstPrepaid(call: Call): JsonObject? =
        data.list("contracts").firstOrNull { it.str("customerId") == call.session!!.customerId && it.str("type") == "PRE_PAID" }

    /** v12 TopUpRequest {amount: "15.00"} -> TopUpResponse {message}; needs the bank account on file. */
    private fun topUpV12(call: Call): Reply {
        val (contract, refusal) = topUpContract(call, firstPrepaid(call))
        if (refusal != null) return refusal
        val amount = call.json.asJsonObject.str("amount")?.toBigDecimalOrNull() ?: return Reply.error(400, "INVALID_AMOUNT", "amount")
        if (bankAccountOf(call.session!!.customerId) == null) return Reply.error(400, "BANK_ACCOUNT_MISSING", "no bank account")
        val balance = raiseBalance(contract!!.str("id")!!, amount)
        return Reply.json(200, JsonObject().apply { addProperty("message", "Aufladung erfolgreich, Guthaben $balance EUR") })
    }

    /** v12 InitialTopUpRequest {amount} or {amount, iban, bic}: a given account is checked and kept. */
    private fun initialTopUp(call: Call): Reply {
        val (contract, refusal) = topUpContract(call, firstPrepaid(call))
        if (refusal != null) return refusal
        val body = call.json.asJsonObject
        val customerId = call.session!!.customerId
        body.str("iban")?.let { iban ->
            if (!isValidIban(iban)) return Reply.error(400, "INVALID_IBAN", iban)
            storeBankAccount(customerId, iban, body.str("bic"))
        }
        if (bankAccountOf(customerId) == null) return Reply.error(400, "BANK_ACCOUNT_MISSING", "no bank account")
        val amount = body.str("amount")?.toBigDecimalOrNull() ?: java.math.BigDecimal("15.00")
        val balance = raiseBalance(contract!!.str("id")!!, amount)
        return Reply.json(200, JsonObject().apply { addProperty("message", "Aufladung erfolgreich, Guthaben $balance EUR") })
    }

    /** v12 TopUpCashCodeRequest {msisdn, cashcode} -> TopUpCashCodeResponse {balance}. */
    private fun cashCodeV12(call: Call): Reply {
        val body = call.json.asJsonObject
        val digits = body.str("msisdn").orEmpty().filter { it.isDigit() }.let { if (it.startsWith("49")) "0" + it.drop(2) else it }
        val contract = data.list("contracts").firstOrNull {
            it.str("customerId") == call.session!!.customerId &&
                it.getAsJsonObject("msisdn").let { m -> m.str("areaCode") + m.str("cli") } == digits
        }
        val (ok, refusal) = topUpContract(call, contract)
        if (refusal != null) return refusal
        val value = redeemCashCode(body.str("cashcode")) ?: return Reply.error(400, "INVALID_CASHCODE", "cash code invalid or used")
        return Reply.json(200, JsonObject().apply { addProperty("balance", raiseBalance(ok!!.str("id")!!, value)) })
    }

    /** BankAccountValidationRequest {account, iban, bic} -> BankAccount {iban, bic}; a wrong IBAN gives 400. */
    private fun validateIban(call: Call): Reply {
        val body = call.json.asJsonObject
        val iban = (body.str("iban") ?: body.str("account"))?.filter { !it.isWhitespace() }?.uppercase()
        if (!isValidIban(iban)) return Reply.error(400, "INVALID_IBAN", iban)
        return Reply.json(200, JsonObject().apply { addProperty("iban", iban); addProperty("bic", body.str("bic") ?: bicOf(iban!!)) })
    }

    /** SetPaymentInformationRequest {iban, bic}: the customer's bank account for direct debit. */
    private fun setPaymentInformation(call: Call): Reply {
        val customerId = call.session!!.customerId
        if (isBankDataLocked(customerId)) return Reply.error(400, "BANK_DATA_LOCKED", "bank data locked")
        val body = call.json.asJsonObject
        val iban = body.str("iban")?.filter { !it.isWhitespace() }?.uppercase()
        if (!isValidIban(iban)) return Reply.error(400, "INVALID_IBAN", iban)
        storeBankAccount(customerId, iban!!, body.str("bic"))
        return Reply.empty(204)
    }

    private fun storeBankAccount(customerId: String, iban: String, bic: String?) {
        val account = bankAccountOf(customerId) ?: JsonObject().also { it.addProperty("customerId", customerId); data.array("bankAccounts").add(it) }
        account.addProperty("iban", iban.filter { !it.isWhitespace() }.uppercase())
        account.addProperty("bic", bic ?: bicOf(iban))
        account.addProperty("mandate", "M-$customerId-${data.array("bankAccounts").size()}")
    }

    /** The BIC of a German IBAN's bank code, from the seed's "bankCodes" table. */
    private fun bicOf(iban: String): String? = iban.takeIf { it.length >= 12 }?.let { data.root.getAsJsonObject("bankCodes")?.str(it.substring(4, 12)) }

    /** BillDto {id, number, name, date, period, amount, type}, newest first. */
    private fun billsJson(customerId: String): JsonArray = JsonArray().apply {
        data.list("invoices").filter { it.str("customerId") == customerId }.sortedByDescending { it.str("date") }.forEach { i ->
            add(JsonObject().apply {
                add("id", i["id"]); add("number", i["number"]); addProperty("name", "Rechnung ${i.str("period")}")
                add("date", i["date"]); add("period", i["period"]); addProperty("amount", i.str("amount")!!.toDouble()); add("type", i["type"])
            })
        }
    }

    private fun billPdf(call: Call): Reply {
        val invoice = data.list("invoices").firstOrNull { it.str("id") == call.path["billId"] && it.str("customerId") == call.session!!.customerId }
            ?: return Reply.error(404, "NOT_FOUND", "bill ${call.path["billId"]}")
        return Reply.bytes(200, "application/pdf", invoicePdf(invoice))
            .header("Content-Disposition", "attachment; filename=\"${invoice.str("id")}.pdf\"")
    }

    /** Older Invoice list (InvoiceRequest {billType: MONTHLY|EVN}): {id, type, name, date, number, period, amount, evnId, evnName}. */
    private fun invoicesV12(call: Call): Reply {
        val type = call.json.takeIf { it.isJsonObject }?.asJsonObject?.str("billType") ?: "MONTHLY"
        val list = data.list("invoices").filter { it.str("customerId") == call.session!!.customerId }
            .filter { (it.str("type") == "ITEMIZED_STATEMENT") == (type == "EVN") }
        return Reply.json(200, JsonArray().apply {
            list.forEach { i ->
                add(JsonObject().apply {
                    add("id", i["legacyId"]); addProperty("type", type); addProperty("name", "Rechnung ${i.str("period")}")
                    add("date", i["date"]); add("number", i["number"]); add("period", i["period"]); add("amount", i["amount"])
                    addProperty("evnId", 0); add("evnName", JsonNull.INSTANCE)
                })
            }
        })
    }

    /** InvoicePdfRequest {billType, billId, period, number} -> InvoicePdfResponse {name, pdf (Base64)}. */
    private fun invoicePdfV12(call: Call): Reply {
        val billId = call.json.asJsonObject["billId"]?.asLong
        val invoice = data.list("invoices").firstOrNull { it["legacyId"]?.asLong == billId && it.str("customerId") == call.session!!.customerId }
            ?: return Reply.error(404, "NOT_FOUND", "invoice $billId")
        return Reply.json(200, JsonObject().apply {
            addProperty("name", "${invoice.str("id")}.pdf")
            addProperty("pdf", java.util.Base64.getEncoder().encodeToString(invoicePdf(invoice)))
        })
    }

    /** A one-page PDF naming the invoice, its period and amount. */
    private fun invoicePdf(invoice: JsonObject): ByteArray =
        onePagePdf("Rechnung ${invoice.str("number")} - ${invoice.str("period")} - ${invoice.str("amount")} ${invoice.str("currency")}")

    /** A one-page PDF showing [line] (built here, with a correct xref table). */
    internal fun onePagePdf(line: String): ByteArray {
        val text = line
            .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = "BT /F1 14 Tf 72 760 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(StandardCharsets.ISO_8859_1)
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

    /**
     * The contract's records; with connection data switched off the list is empty. In the SHORT
     * format the last three digits of a called number are not shown.
     */
    private fun connectionData(contract: JsonObject): Reply {
        val config = contract.getAsJsonObject("connectionDataConfig")
        if (config?.get("active")?.asBoolean != true) return Reply.json(200, JsonArray())
        val records = ofContract("connectionRecords", contract)
        if (config.str("format") == "SHORT") {
            records.map { it.asJsonObject }.filter { it.str("type") in setOf("TELEPHONY", "SMS") }.forEach {
                it.addProperty("subject", it.str("subject")?.replace(Regex("\\d{3}$"), "XXX"))
            }
        }
        return Reply.json(200, records)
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

    /** POST {simType, authorization {token, type}}: with a valid code, adds a new MultiSIM of a bookable type and returns its order number. */
    private fun bookSimCard(contract: JsonObject, call: Call): Reply {
        val request = call.json.takeIf { it.isJsonObject }?.asJsonObject
        val simType = request?.str("simType")
        if (simType == null || data.list("bookableSimCards").none { it.str("simType") == simType }) {
            return Reply.error(400, "SIM_TYPE_NOT_BOOKABLE", simType)
        }
        if (request.getAsJsonObject("authorization")?.str("token").isNullOrBlank()) {
            return Reply.error(400, "CONFIRMATION_CODE_MISSING", "authorization")
        }
        // The token is the confirmation code last sent to the customer; an order spends it.
        if (!data.checkCode(call.session!!.username, request.getAsJsonObject("authorization").str("token")!!, consume = true)) {
            return Reply.error(400, "CONFIRMATION_CODE_INVALID", "authorization")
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
        val bytes = reply.raw ?: reply.body?.let { gson.toJson(it).toByteArray(StandardCharsets.UTF_8) }
        if (bytes != null) ex.responseHeaders.add("Content-Type", reply.contentType ?: "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { ex.responseBody.write(it) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val rawPath = ex.requestURI.rawPath
        val base = BASE_PATHS.firstOrNull { rawPath.startsWith(it) } ?: return Reply.error(404, "NOT_FOUND", rawPath)
        val segments = rawPath.removePrefix(base).trim('/').split('/').map { decode(it) }
        val bodyText = ex.requestBody.readBytes().toString(StandardCharsets.UTF_8)
        val method = ex.requestMethod.uppercase()
        // Forced update: with "minimumAppVersion" in the data, an older client (X-App-Version) gets a
        // 400 with the update headers on every call.
        data.root["minimumAppVersion"]?.asString?.let { minimum ->
            val version = ex.requestHeaders.getFirst("X-App-Version")
            if (version != null && compareVersions(version, minimum) < 0) {
                return Reply.error(400, "CLIENT_UPDATE_REQUIRED", "app version $version < $minimum")
                    .header("X-MARS-Client-Update-Required", "true")
                    .header("X-MARS-Client-Update-Title", "Update erforderlich")
                    .header("X-MARS-Client-Update-Description", "Bitte aktualisiere die App auf Version $minimum.")
            }
        }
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
                    if (session == null || session.needsPassword) {
                        // TokenAuthenticator reads WWW-Authenticate: "refresh" refreshes an expired token, "reauthenticate" asks
                        // for the password of a session that needs it; a missing or closed one has no session to renew.
                        val hint = if (session != null) "reauthenticate" else if (token != null && data.isExpired(token)) "refresh" else null
                        return Reply.error(401, "UNAUTHORIZED", "invalid_token")
                            .header("WWW-Authenticate", if (hint == null) "Bearer error=\"invalid_token\"" else "Bearer error=\"invalid_token\", error_description=\"$hint\"")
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

    /** Compares dotted version numbers part by part ("5.9.0" < "5.10.0"). */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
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

    class Reply(val status: Int, val body: JsonElement?, val raw: ByteArray? = null, val contentType: String? = null) {
        val headers = mutableListOf<Pair<String, String>>()
        fun header(name: String, value: String) = apply { headers += name to value }

        companion object {
            fun json(status: Int, body: JsonElement) = Reply(status, body)
            fun empty(status: Int) = Reply(status, null)
            /** A file body (e.g. a bill's PDF) as is. */
            fun bytes(status: Int, contentType: String, bytes: ByteArray) = Reply(status, null, bytes, contentType)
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
        val BASE_PATHS = listOf("/rest-service/app/", "/talvovio-rest-service/app/", "/api/service/", "/auth/", "/deeplinks/")

        @JvmStatic
        fun defaultSeedFile(): File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/backend/seed.json")

        private fun decode(s: String) = URLDecoder.decode(s, StandardCharsets.UTF_8)

        /** ISO 13616 check: letters and digits, country code, and the mod-97 remainder 1. */
        fun isValidIban(raw: String?): Boolean {
            val iban = raw?.filter { !it.isWhitespace() }?.uppercase() ?: return false
            if (iban.length < 15 || iban.length > 34 || !iban.all { it.isLetterOrDigit() } || !iban.take(2).all { it.isLetter() }) return false
            val rearranged = iban.drop(4) + iban.take(4)
            var rest = 0
            for (c in rearranged) {
                val v = if (c.isDigit()) c - '0' else c - 'A' + 10
                rest = if (v >= 10) (rest * 100 + v) % 97 else (rest * 10 + v) % 97
            }
            return rest == 1
        }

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
) {
    /** Set by [BackendData.requireReauthentication]: protected calls are refused until v12/revalidate confirms the password. */
    var needsPassword = false
}

/** The in-memory store: the seed JSON plus the open sessions. */
class BackendData(val root: JsonObject) {
    private val sessions = mutableListOf<Session>()
    private val random = SecureRandom()

    fun list(name: String): List<JsonObject> = (root.getAsJsonArray(name) ?: JsonArray()).map { it.asJsonObject }
    fun array(name: String): JsonArray = root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) }
    fun account(username: String): JsonObject? = list("accounts").firstOrNull { it.str("username").equals(username, ignoreCase = true) }

    /** ACTIVE (1), TERMINATION_PLACED (7) and CANCELLATION_PLACED (12) are the administrable states. */
    fun isUsable(contract: JsonObject) = contract["state"]?.asInt in setOf(1, 7, 12)

    @Synchronized
    fun openSession(username: String, customerId: String, scope: String?): Session {
        val lifetime = root["tokenLifetimeSeconds"]?.asInt ?: 3600
        return Session(username, customerId, scope, accessToken(customerId), newToken(), lifetime, System.currentTimeMillis() + lifetime * 1000L)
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

    /** Every open session needs the password again (a server's demand for re-authentication). */
    @Synchronized
    fun requireReauthentication() = sessions.forEach { it.needsPassword = true }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    /** An access token in JWT form (header.payload.signature) whose payload names the customer, as the web login reads it. */
    private fun accessToken(customerId: String): String {
        val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
        val payload = JsonObject().apply { addProperty("customerId", customerId); addProperty("jti", newToken()) }
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".toByteArray(StandardCharsets.UTF_8)) + "." +
            b64.encodeToString(payload.toString().toByteArray(StandardCharsets.UTF_8)) + "." + newToken()
    }

    /** Issues a new six-digit code for the user (kept in the "confirmationCodes" array; the latest one counts). */
    @Synchronized
    fun issueCode(username: String): String {
        val code = (100000 + random.nextInt(900000)).toString()
        val codes = array("confirmationCodes")
        codes.removeAll { it.asJsonObject.str("username") == username }
        codes.add(JsonObject().apply { addProperty("username", username); addProperty("code", code) })
        return code
    }

    /** The code last issued to the user, or null. */
    @Synchronized
    fun issuedCode(username: String): String? = list("confirmationCodes").firstOrNull { it.str("username") == username }?.str("code")

    /** True when code is the user's current code; consume = true uses it up. */
    @Synchronized
    fun checkCode(username: String, code: String, consume: Boolean): Boolean {
        val ok = code.isNotEmpty() && issuedCode(username) == code
        if (ok && consume) array("confirmationCodes").removeAll { it.asJsonObject.str("username") == username }
        return ok
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** The element as an object, or null (no body, or not an object). */
fun JsonElement.obj(): JsonObject? = if (isJsonObject) asJsonObject else null

/** Starts the stand-in alone: args [port] [seed file]. Prints the URL to give as -Dtalvovio.backend.url. */
fun main(args: Array<String>) {
    val stub = BackendStub(args.getOrNull(1)?.let { File(it) } ?: BackendStub.defaultSeedFile(), args.getOrNull(0)?.toInt() ?: 0).start()
    println("Backend stand-in listening on ${stub.url}  (-D${BackendStub.URL_PROPERTY}=${stub.url})")
    Thread.currentThread().join()
}
