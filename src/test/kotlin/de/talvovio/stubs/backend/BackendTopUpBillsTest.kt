package de.talvovio.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.talvovio.meincongstar.core.network.mars.bills.BillDto
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeResponse
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Top-up, bank account, bills and invoice PDFs on the backend stand-in, with the app's request/response DTOs. */
class BackendTopUpBillsTest {
    private lateinit var stub: BackendStub
    private val client = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()
    private val gson = Gson()
    private val json = "application/json".toMediaType()

    @Before
    fun setUp() {
        stub = BackendStub().start()
    }

    @After
    fun tearDown() = stub.stop()

    private fun login(user: String, password: String): String = client.newCall(
        Request.Builder().url(stub.url + "/rest-service/app/v12/login").post(
            FormBody.Builder().add("grant_type", "password").add("username", user).add("password", password).build()
        ).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    private fun call(method: String, path: String, token: String, body: Any? = null): Response = client.newCall(
        Request.Builder().url(stub.url + "/rest-service/app/" + path).header("Authorization", "Bearer $token")
            .method(method, body?.let { gson.toJson(it).toRequestBody(json) }).build()
    ).execute()

    private fun balance(contractId: String) = stub.data.list("balances").first { it.str("contractId") == contractId }.str("amount")

    private fun errorCode(r: Response) = r.use { JsonParser.parseString(it.body!!.string()).asJsonObject.str("errorCode") }

    @Test
    fun cashCodeTopUpRaisesBalance_invalidOrUsedCodeIsRefused() {
        val token = login("anna.berger", "Sonne2024!")
        call("POST", "v12/cashcodes/topup", token, TopUpCashCodeRequest("0151 7654321", "1111 2222 3333 4444")).use {
            assertEquals(200, it.code)
            assertEquals("27.45", gson.fromJson(it.body!!.string(), TopUpCashCodeResponse::class.java).balance)
        }
        assertEquals("27.45", balance("C-9002"))
        // the same code again, an unknown one and a code already used in the seed
        assertEquals("INVALID_CASHCODE", errorCode(call("POST", "v12/cashcodes/topup", token, TopUpCashCodeRequest("01517654321", "1111222233334444"))))
        assertEquals("INVALID_CASHCODE", errorCode(call("POST", "v12/cashcodes/topup", token, TopUpCashCodeRequest("01517654321", "0000000000000000"))))
        assertEquals("INVALID_CASHCODE", errorCode(call("POST", "v12/cashcodes/topup", token, TopUpCashCodeRequest("01517654321", "9999000011112222"))))
        assertEquals("27.45", balance("C-9002"))
        // a postpaid contract can't be topped up
        assertEquals("TOPUP_NOT_ALLOWED", errorCode(call("POST", "v12/cashcodes/topup", token, TopUpCashCodeRequest("01512345678", "5555666677778888"))))
        // v13 form (TopUpApi): cash code type
        val v13 = JsonObject().apply { addProperty("type", "CASHCODE_TOPUP"); addProperty("cashCode", "5555666677778888") }
        call("POST", "v13/customers/4711001/contracts/C-9002/top-up", token, v13).use { assertEquals(200, it.code) }
        assertEquals("57.45", balance("C-9002"))
    }

    @Test
    fun directDebitTopUpNeedsValidBankAccount_andStatusFollowsIt() {
        val token = login("lena.vogt", "Fluss-2024")
        fun status() = call("GET", "v13/customers/4711003/contracts/C-9201/top-up/status", token).use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.str("status")
        }
        assertEquals("BANK_ACCOUNT_MISSING", status())
        val instant = JsonObject().apply { addProperty("type", "INSTANT_TOPUP"); addProperty("amount", "AMOUNT_15") }
        assertEquals("BANK_ACCOUNT_MISSING", errorCode(call("POST", "v13/customers/4711003/contracts/C-9201/top-up", token, instant)))
        // Lena's bank data is locked: payment information can't be set, but a top-up may carry its own account
        assertEquals(409, call("PUT", "v13/customers/4711003/payment-information", token, mapOf("iban" to "DE89370400440532013000")).use { it.code })
        instant.add("bankAccount", JsonObject().apply { addProperty("iban", "DE89370400440532013001"); addProperty("bic", "COBADEFFXXX") })
        assertEquals("INVALID_IBAN", errorCode(call("POST", "v13/customers/4711003/contracts/C-9201/top-up", token, instant)))
        instant.getAsJsonObject("bankAccount").addProperty("iban", "DE89370400440532013000")
        call("POST", "v13/customers/4711003/contracts/C-9201/top-up", token, instant).use { assertEquals(200, it.code) }
        assertEquals("18.10", balance("C-9201"))
        // another customer's contract is refused
        assertEquals(403, call("GET", "v13/customers/4711001/contracts/C-9002/top-up/status", token).use { it.code })
    }

    @Test
    fun bankAccountValidationAndInitialTopUp() {
        val token = login("jonas.keller", "Berg#2024")
        call("POST", "v12/iban/validate", token, mapOf("iban" to "DE02 1203 0000 0000 2020 51")).use {
            assertEquals("BYLADEM1001", JsonParser.parseString(it.body!!.string()).asJsonObject.str("bic"))
        }
        assertEquals(400, call("POST", "v12/checkaccountdata", token, mapOf("iban" to "DE02120300000000202052")).use { it.code })
        // Jonas has no prepaid contract
        assertEquals(404, call("POST", "v12/initialtopup", token, mapOf("amount" to "15.00")).use { it.code })
        val anna = login("anna.berger", "Sonne2024!")
        call("POST", "v12/initialtopup", anna, mapOf("amount" to "15.00", "iban" to "DE02500105170137075030", "bic" to "INGDDEFFXXX")).use { assertEquals(200, it.code) }
        assertEquals("27.45", balance("C-9002"))
        assertEquals("DE02500105170137075030", stub.data.list("bankAccounts").first { it.str("customerId") == "4711001" }.str("iban"))
    }

    @Test
    fun billsListTheCustomersInvoices_andTheirPdfIsServed() {
        val token = login("anna.berger", "Sonne2024!")
        val bills = call("GET", "v12/customers/4711001/bills", token).use { gson.fromJson(it.body!!.string(), Array<BillDto>::class.java) }
        assertEquals(listOf("B-2025-02", "E-2025-02", "B-2025-01"), bills.map { it.id })
        assertEquals(21.49, bills[0].amount!!, 0.001)
        call("GET", "v13/customers/4711001/bills/B-2025-01", token).use {
            assertEquals("application/pdf", it.header("Content-Type"))
            val pdf = it.body!!.bytes().toString(Charsets.ISO_8859_1)
            assertTrue(pdf.startsWith("%PDF-1.4") && pdf.trimEnd().endsWith("%%EOF") && pdf.contains("R-2025-0001"))
            // the xref offset points at the xref table
            val xref = pdf.substringAfterLast("startxref\n").lines().first().toInt()
            assertTrue(pdf.startsWith("xref", xref))
        }
        assertEquals(404, call("GET", "v12/customers/4711001/bills/B-2025-11", token).use { it.code })
        // the older invoices list: monthly ones only, and a PDF as Base64
        val invoices = call("POST", "v12/invoices", token, mapOf("billType" to "MONTHLY")).use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        assertEquals(2, invoices.size())
        call("POST", "v12/invoices/pdf", token, mapOf("billType" to "MONTHLY", "billId" to 202502)).use {
            val pdf = java.util.Base64.getDecoder().decode(JsonParser.parseString(it.body!!.string()).asJsonObject.str("pdf"))
            assertTrue(String(pdf, Charsets.ISO_8859_1).contains("R-2025-0002"))
        }
        assertFalse(BackendStub.isValidIban("DE89370400440532013001"))
    }
}
