/*
 * Drives ChangeTariffShoppingCartActivity under Robolectric, after preparing its input through the
 * app's own ChangeTariffModel. The same model is queried again after each submit to read StandIn's
 * state. The setup must run in order: log in, select contract C-9001, fetch the customer, then
 * fetch the change's data. The chosen product and the current contract both come from that last
 * fetch. tariffChangeAllowed, read from the same model before and after the submits, shows whether
 * an order reached StandIn.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Looper
import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.waitFor
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older tariff change's shopping cart: opened with the Intent the bank account step makes
 * (the configurator's data, "change tariff configurator data"), it shows the chosen tariff and its
 * total; without both consents the order is not sent, with them it is: the stand-in records the
 * product change and the order confirmation opens with the successor contract.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffShoppingCartJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theCartOrdersTheChangeOnceBothConsentsAreGiven() {
        assertTrue(StandIn.logIn())
        // The contract is selected before either fetch below, so both run with C-9001 selected.
        StandIn.selectClassicContract("C-9001")
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer(buildHeader()) }
        // The change's data as the first step loads it, through the app's model.
        val model = Injector.get().get<ChangeTariffModel>()
        val data = model.fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        // single fails the test unless exactly one offered product is named Allnet Flat L.
        val chosen = data.postpaidProducts.single { it.name == "Allnet Flat L" }
        // The chosen product fills both the first and the fourth constructor argument, with null
        // between them. The iban is given without spaces, in the form the bank account step passes
        // on.
        val configuratorData = ChangeTariffConfiguratorData(chosen, null, data.currentContract, chosen, iban = "DE02120300000000202051")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ChangeTariffShoppingCartActivity::class.java)
            .putExtra("change tariff configurator data", configuratorData)
        // setup() takes the activity through create, start and resume, so its views exist before
        // the texts are read.
        val screen = Robolectric.buildActivity(ChangeTariffShoppingCartActivity::class.java, intent).setup().get()

        // takeIf gives null until some shown text contains Gesamtpreis, so the texts come back
        // only once the total is rendered.
        val shown = waitFor { texts(screen.window.decorView).takeIf { t -> t.any { "Gesamtpreis" in it } } }
        assertTrue(shown.toString(), "Allnet Flat L" in shown)
        // 22,00 € matches the chargedPriceInteger "22" that the model reports for this tariff.
        assertTrue(shown.toString(), shown.any { "Gesamtpreis 22,00 €" in it })

        // Without the consents nothing is ordered.
        val submit = screen.requireViewById<View>(R.id.change_tariff_shopping_cart_submit)
        submit.performClick()
        // Half a second of main-looper time lets the click's handling run. No started activity
        // afterwards shows that the submit went no further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(screen).nextStartedActivity)
        // The fetch still allows a change, so no order reached StandIn.
        assertTrue(model.fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single().tariffChangeAllowed)

        // single fails unless the screen holds exactly one AcceptLegalView. Both of its
        // checkboxes, terms and withdrawal, are clicked before the second submit.
        val legal = StandIn.views(screen.window.decorView).filterIsInstance<AcceptLegalView>().single()
        legal.binding.acceptTermsCheckbox.performClick()
        legal.binding.acceptWithdrawalCheckbox.performClick()
        submit.performClick()

        // The main looper is idled on each try, so work posted to the main thread can run and
        // start the confirmation.
        val next = waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity
        }
        assertEquals(ChangeTariffOrderConfirmationActivity::class.java.name, next.component?.className)
        // The successor contract is passed under "successor contract", the key
        // ChangeTariffOrderConfirmationJobTest opens the confirmation with.
        val successor = next.getParcelableExtra<ChangeTariffData.SuccessorContract>("successor contract")!!
        assertEquals("Allnet Flat L", successor.name)
        val running = model.fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        assertFalse(running.tariffChangeAllowed)
        assertEquals("Allnet Flat L", running.successorContract!!.name)
    }
}
