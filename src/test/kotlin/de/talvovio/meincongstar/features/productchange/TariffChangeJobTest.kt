/*
 * Calls the product-change endpoints of ProtectedServices directly, with no screen, and checks
 * both the answers and the orders that StandIn's backend records under "productChangeOrders". Each
 * test first logs in through services(), then wraps every request in StandIn.await. The backend is
 * started once for the whole class, so both tests share its data, and an order placed by one test
 * can still be there while the other runs.
 */
package de.talvovio.meincongstar.features.productchange

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeRequest
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.stubs.backend.str
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tariff change against the stand-in through the app's ProtectedServices (v12 product change):
 * the change is allowed, the offers and a product's details load, the order is recorded and the
 * status then shows the successor contract.
 */
@RunWith(RobolectricTestRunner::class)
class TariffChangeJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    /**
     * The customer and contract of the first test; the second test uses the same customer with
     * contract C-9002.
     */
    private val customer = "4711001"
    private val contract = "C-9001"

    /**
     * Logs in again on every call and fails the test right here if the login does not succeed, so
     * that a failed login is not mistaken for a failing product-change request.
     */
    private fun services(): ProtectedServices {
        assertTrue(StandIn.logIn())
        return Injector.get().get<ProtectedServices>()
    }

    @Test
    fun orderingAnotherTariffIsRecordedAndShownAsPending() {
        val api = services()
        // Precondition: without this flag the order placed further down would have nothing valid
        // to test.
        assertTrue(StandIn.await { api.productChangeState(customer, contract) }.isProductChangeAllowed)

        val offers = StandIn.await { api.getProductChangeList(customer, contract) }
        // The contract's own tariff (Allnet Flat M) is not offered.
        assertEquals(listOf("Allnet Flat S", "Allnet Flat L"), offers.map { it.name })
        val detail = StandIn.await { api.getProductChangeDetail(customer, contract, "P-ALLNET-L", null) }
        // Both single() calls throw unless there is exactly one option group holding exactly one
        // bookable option, so an extra option also fails the test.
        assertEquals("O-EU-PLUS", detail.optionGroups!!.single().bookableOptions.single().productId)

        val response = StandIn.await {
            // The correlation id passed here is expected back on the recorded order.
            api.productChange("corr-1", customer, contract, ProductChangeRequest("P-ALLNET-L", optionIds = setOf("O-EU-PLUS")))
        }
        assertEquals(201, response.code())
        // single() needs exactly one recorded order at this point, which also means no other order
        // may be on the shared backend yet.
        val order = StandIn.backend!!.data.list("productChangeOrders").single()
        assertEquals("P-ALLNET-L", order.str("productId"))
        assertEquals("corr-1", order.str("correlationId"))

        val status = StandIn.await { api.productChangeState(customer, contract) }
        // Once the order exists, the state turns PENDING and successorContract names the ordered
        // tariff.
        assertEquals("PENDING", status.state)
        assertEquals("Allnet Flat L", status.successorContract!!.name)

        // A second order while one waits is refused.
        val again = StandIn.await { api.productChange("corr-2", customer, contract, ProductChangeRequest("P-ALLNET-S")) }
        assertEquals(400, again.code())
        assertTrue(again.errorBody()!!.string().contains("PRODUCT_CHANGE_PENDING"))
    }

    @Test
    fun anOptionTheTariffDoesNotHaveIsRefused() {
        val api = services()
        val response = StandIn.await {
            api.productChange("corr-3", customer, "C-9002", ProductChangeRequest("P-PREPAID-M", optionIds = setOf("O-EU-PLUS")))
        }
        assertEquals(400, response.code())
        assertTrue(response.errorBody()!!.string().contains("OPTION_NOT_AVAILABLE"))
        // Matches by contractId rather than expecting an empty list, because the other test's
        // order for C-9001 may already be recorded.
        assertTrue(StandIn.backend!!.data.list("productChangeOrders").none { it.str("contractId") == "C-9002" })
    }
}
