package de.talvovio.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The balance and consumption endpoints of the dashboard, consumption details and prepaid balance, read as the app's DTOs. */
class BackendConsumptionTest {
    private lateinit var stub: BackendStub
    private val client = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()

    @Before
    fun setUp() {
        stub = BackendStub().start()
    }

    @After
    fun tearDown() = stub.stop()

    private fun token(user: String, password: String): String {
        val form = FormBody.Builder().add("grant_type", "password").add("username", user).add("password", password).build()
        client.newCall(Request.Builder().url(stub.url + "/rest-service/app/v12/login").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString
        }
    }

    private fun get(path: String, token: String): Pair<Int, String> =
        client.newCall(Request.Builder().url(stub.url + "/api/service/" + path).header("Authorization", "Bearer $token").build())
            .execute().use { it.code to it.body!!.string() }

    @Test
    fun dataConsumptionAndContingentsOfTheSelectedContract() {
        val token = token("anna.berger", "Sonne2024!")
        val (code, body) = get("v13/customers/4711001/contracts/C-9001/dataconsumption", token)
        assertEquals(200, code)
        val data = Gson().fromJson(body, MarsDataConsumptionResponse::class.java)
        assertEquals("01512345678", data.customer!!.msisdn)
        assertEquals(35, data.passes!!.single().percentageConsumption)

        val balance = JsonParser.parseString(get("v13/customers/4711001/contracts/C-9002/balance", token).second).asJsonObject
        val sms = balance.getAsJsonObject("sms")
        assertEquals(12, sms["estimated"].asInt)
        val telephony = balance.getAsJsonObject("telephony").getAsJsonObject("mobileContingent")
        assertEquals("CONTINGENT", telephony["type"].asString)
        assertTrue(telephony["exhausted"].asBoolean)

        // A terminated contract has no data subscription; another customer's contract is refused.
        assertEquals(404, get("v13/customers/4711001/contracts/C-9003/dataconsumption", token).first)
        assertEquals(404, get("v13/customers/4711001/contracts/C-9101/balance", token).first)
        assertEquals(403, get("v13/customers/4711002/contracts/C-9101/balance", token).first)
    }

    @Test
    fun prepaidBalanceFollowsTheStoredBalance() {
        val token = token("lena.vogt", "Fluss-2024")
        val prepaid = { JsonParser.parseString(get("v13/customers/4711003/contracts/C-9201/balance", token).second).asJsonObject.getAsJsonObject("prepaid") }
        assertEquals(3.10, prepaid()["balance"].asDouble, 0.001)
        assertTrue(prepaid()["lowBalance"].asBoolean)

        // A top-up changes the stored balance; the next read shows it, no longer low.
        synchronized(stub) { stub.data.list("balances").first { it.str("contractId") == "C-9201" }.addProperty("amount", "18.10") }
        assertEquals(18.10, prepaid()["balance"].asDouble, 0.001)
        assertTrue(!prepaid()["lowBalance"].asBoolean)
        val legacy = JsonParser.parseString(get("v12/prepaidbalance", token).second).asJsonObject
        assertEquals(18.10, legacy["balance"].asDouble, 0.001)

        // Postpaid-only customers have no prepaid balance.
        assertEquals(404, get("v12/prepaidbalance", token("jonas.keller", "Berg#2024")).first)
    }
}
