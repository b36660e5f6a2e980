package de.talvovio.meincongstar.features.topup

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.ApiServiceProvider
import obfuscated.DialogProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Top-up through the app's TopUpRepository on the v13 TopUpApi (the module TopUpInitializer installs),
 * after the program's start and a login, against the stand-in (seed: prepaid contract C-9002, 12.45 EUR).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() = StandIn.stop()
    }

    private fun balance() = StandIn.backend!!.data.list("balances").first { it["contractId"].asString == "C-9002" }["amount"].asString.toBigDecimal()

    private fun repository(): TopUpRepository {
        assertTrue(StandIn.logIn())
        Injector.get().registerModule(ApiServiceProvider())
        return Injector.get().get<TopUpRepository>()
    }

    @Test
    fun cashCodeAndDirectDebitRaiseTheBalance_invalidCodeIsRefused() {
        val repository = repository()
        val before = balance()
        val response = StandIn.await { repository.topUpCashCode("4711001", "C-9002", "conv-1", "1111 2222 3333 4444") }
        assertEquals(before + "15.00".toBigDecimal(), response.balance.toBigDecimal())

        // The same code again, and a made-up one, are refused and leave the balance.
        val again = StandIn.await { runCatching { repository.topUpCashCode("4711001", "C-9002", "conv-2", "1111222233334444") } }
        val unknown = StandIn.await { runCatching { repository.topUpCashCode("4711001", "C-9002", "conv-3", "0000000000000000") } }
        assertTrue(again.isFailure && unknown.isFailure)
        assertEquals(before + "15.00".toBigDecimal(), balance())

        // Direct debit from the bank account on file; only a done top-up asks for the rating dialog.
        StandIn.await { repository.topUp("4711001", "C-9002", "conv-4", TopUpRequest.Amount.TWENTY, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) }
        assertEquals(before + "35.00".toBigDecimal(), balance())
        assertTrue("PLAY_STORE_RATING" in Injector.get().get<DialogProvider>().requested)
    }

    @Test
    fun topUpOfAPostpaidContractOrWithAWrongIbanIsRefused() {
        val repository = repository()
        val before = balance()
        // Both are refused with an error, and neither asks for the rating dialog.
        val postpaid = StandIn.await { runCatching { repository.topUp("4711001", "C-9001", "conv-5", TopUpRequest.Amount.TEN, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) } }
        val wrongIban = StandIn.await { runCatching { repository.topUp("4711001", "C-9002", "conv-6", TopUpRequest.Amount.TEN, TopUpRequest.BankAccount("DE00370400440532013000", "COBADEFFXXX")) } }
        assertTrue(postpaid.isFailure && wrongIban.isFailure)
        assertTrue(Injector.get().get<DialogProvider>().requested.isEmpty())
        assertEquals(before, balance())
        assertEquals("INITIAL_TOP_UP_SUCCESSFUL", StandIn.await { repository.topUpStatus("4711001", "C-9002") }.status.toString())
    }
}
