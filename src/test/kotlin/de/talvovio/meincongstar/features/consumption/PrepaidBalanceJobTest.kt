package de.talvovio.meincongstar.features.consumption

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceDetails
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceViewModel
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's prepaid balance (the card's view model): it shows the stand-in's balance of the
 * selected prepaid contract, follows the stand-in when its balance changes, and warns when low.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidBalanceJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandIn.stop()
        }
    }

    private fun selectContract(id: String): PrepaidBalanceViewModel {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract(id, 0) }
        return injector.get<PrepaidBalanceViewModel>()
    }

    private fun setStandInBalance(amount: String) =
        StandIn.backend!!.data.list("balances").first { it.get("contractId").asString == "C-9002" }.addProperty("amount", amount)

    private fun PrepaidBalanceViewModel.refreshed(): PrepaidBalanceDetails.Details? {
        StandIn.await { refresh(true) }
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value.details as PrepaidBalanceDetails.Details?
    }

    @Test
    fun showsTheStandInsBalanceAndFollowsItsChanges() {
        setStandInBalance("12.45")
        val viewModel = selectContract("C-9002")
        val details = checkNotNull(viewModel.refreshed())
        assertEquals("12" to "45", details.priceMainLabel to details.priceSmallFractionLabel)
        assertNull(details.hint)

        // The balance changes at the stand-in (as a top-up there does): the next refresh shows it.
        setStandInBalance("27.05")
        val raised = checkNotNull(viewModel.refreshed())
        assertEquals("27" to "05", raised.priceMainLabel to raised.priceSmallFractionLabel)
    }

    @Test
    fun lowBalanceShowsTheHintAndAContractWithoutBalanceShowsNone() {
        setStandInBalance("3.10")
        val low = checkNotNull(selectContract("C-9002").refreshed())
        assertTrue(low.lowBalance)
        assertTrue(low.hint != null)

        // A postpaid contract has no prepaid balance at the stand-in: no details, so no card.
        assertNull(selectContract("C-9001").refreshed())
    }
}
