/*
 * Feeds ChangeTariffBankAccountActivity a ChangeTariffConfiguratorData built from the model's
 * fetched data, then types two IBANs into the same screen in turn. The foreign IBAN must fail
 * without leaving the screen, which is checked after half a second of looper time. The German IBAN
 * must lead on to the cart. The mandate switch is set once before the first submit and stays on
 * for the second, so the two attempts differ only in the IBAN.
 */
package de.talvovio.meincongstar.features.changetariff.bankaccount

import android.content.Intent
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorData
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The older tariff change's bank account step: opened with the configurator's data, it takes
 * the IBAN for the change; a foreign IBAN is refused on the spot, a German one is checked by the
 * stand-in once the SEPA mandate is given, and the shopping cart opens with the bare IBAN.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffBankAccountJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aGermanIbanWithTheMandateOpensTheCart() {
        assertTrue(StandIn.logIn())
        StandIn.selectClassicContract("C-9001")
        // The data comes from the app's ChangeTariffModel right after the contract is selected.
        val data = Injector.get().get<ChangeTariffModel>().fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        val chosen = data.postpaidProducts.single { it.name == "Allnet Flat L" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeTariffBankAccountActivity::class.java)
            .putExtra("change tariff configurator data", ChangeTariffConfiguratorData(chosen, null, data.currentContract, chosen))
        val screen = Robolectric.buildActivity(ChangeTariffBankAccountActivity::class.java, intent).setup().get()
        // binding.views exposes the screen's input field, switch and button, so the test sets them
        // directly.
        val views = screen.binding.views

        views.accountInput.setText("AT61 1904 3002 3457 3201")
        views.enableSwitch.isChecked = true
        views.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // accountInput.error holds the message the screen set on the field when it refused the
        // IBAN.
        assertEquals("Bitte geben Sie eine deutsche IBAN an.", views.accountInput.error?.toString())
        // A null next activity means the refused IBAN did not open the cart.
        assertNull(shadowOf(screen).nextStartedActivity)

        views.accountInput.setText("DE02 1203 0000 0000 2020 51")
        views.submitButton.performClick()
        // The main looper is idled on each try, so StandIn's check of the IBAN can complete and
        // the cart be started.
        val next = waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity
        }
        assertEquals(ChangeTariffShoppingCartActivity::class.java.name, next.component?.className)
        val passed = next.getParcelableExtra<ChangeTariffConfiguratorData>("change tariff configurator data")!!
        // The spaces typed into the field are absent from the IBAN passed on.
        assertEquals("DE02120300000000202051", passed.iban)
        // The selected product is carried through unchanged, as its id shows.
        assertEquals(chosen.id, passed.selectedProduct.id)
    }
}
