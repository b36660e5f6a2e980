package de.talvovio.meincongstar.features.sim

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.activatesim.MarsActivateSimModel
import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsError
import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsException
import de.talvovio.meincongstar.features.main.mars.Salutation
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * SIM activation for a new customer (job 17) through the app's MarsActivateSimModel on the backend
 * stand-in: the activation card's number and PUK are checked, the wished login is checked, the
 * customer is created with the card's contract, and the new login then logs in.
 */
@RunWith(RobolectricTestRunner::class)
class SimActivationJobTest {

    companion object {
        const val MSISDN_NEW = "015901234567"
        const val PUK = "12345678"

        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val model get() = Injector.get().get<MarsActivateSimModel>()

    private val addresses get() = Injector.get().get<AddressCheckModel>()

    @Test
    fun addressCheckProposesNearAddressesOrNone() {
        // A house number it does not know: no validated address; the street's addresses proposed first, then the zip's.
        val (validated, proposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Lindenweg", "8", "50667", "Köln")) }
        assertEquals(null, validated)
        assertEquals(listOf("Lindenweg", "Lindenweg", "Domstraße"), proposals.map { it.street })
        val (none, noProposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Irgendwo", "1", "99999", "Nirgends")) }
        assertEquals(null, none)
        assertTrue(noProposals.isEmpty())
    }

    private fun <T> refused(block: () -> T): Throwable? =
        StandIn.await { runCatching { block() }.exceptionOrNull() }

    @Test
    fun newCustomerActivatesCardAndLogsIn() {
        val sim = StandIn.await { model.validateSim(MSISDN_NEW, PUK).toBlocking().first() }.response()!!.body()!!
        assertEquals("P-PREPAID-S", sim.productId)
        StandIn.await { model.validateCredentials("neu.kundin", "Fruehling2025!").toBlocking().first() }
        // The address check knows the address exactly: it is taken as validated, with no proposals.
        val (validated, proposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Lindenweg", "7", "50667", "Köln")) }
        assertEquals("Lindenweg", validated!!.street)
        assertTrue(proposals.isEmpty())

        val data = CreateCustomerData(
            Salutation.FEMALE, "Lena", "Neumann", LocalDate.of(1990, 4, 12), "Lindenweg", "7", "50667",
            true, "Köln", "lena.neumann@mail.example", MSISDN("0159", "01234567"), PUK,
            "neu.kundin", "Fruehling2025!", productId = sim.productId
        )
        val order = StandIn.await { model.createCustomer(data).toBlocking().first() }.response()!!.body()!!
        assertTrue(order.hasIdentificationInfo())

        assertTrue(StandIn.logIn("neu.kundin", "Fruehling2025!"))
        // The card is used now.
        assertTrue(refused { model.validateSim(MSISDN_NEW, PUK).toBlocking().first() } != null)
    }

    @Test
    fun wrongPukAndTakenLoginAreRefused() {
        assertTrue(refused { model.validateSim(MSISDN_NEW, "00000000").toBlocking().first() } != null)
        val taken = refused { model.validateCredentials(StandIn.USER, "Fruehling2025!").toBlocking().first() }
        // Rx's blocking call wraps the checked exception.
        val refusal = generateSequence(taken) { it.cause }.filterIsInstance<ValidateCredentialsException>().first()
        assertEquals(ValidateCredentialsError.USERNAME_ALREADY_IN_USE, refusal.error)
        assertFalse(StandIn.logIn("neu.kunde2", "Fruehling2025!"))
    }
}
