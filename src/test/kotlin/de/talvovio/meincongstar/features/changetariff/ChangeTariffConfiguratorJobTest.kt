package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.google.android.material.tabs.TabLayout
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountActivity
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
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
 * The older tariff change's configurator: opened with the Intent ChangeTariffActivity makes
 * for a chosen tariff ("change tariff configurator data"), it shows the tariff's headline, bullets
 * and total; the flex tab of a tariff without a flex product keeps the long-term tab, and "Weiter"
 * opens the shopping cart (a postpaid contract needs no bank account step) with the chosen tariff;
 * from a prepaid contract without a known bank account it opens the bank account step; in a group of
 * at most one option a second choice drops the first.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffConfiguratorJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theConfiguratorShowsTheTariffAndGoesOnToTheCart() {
        assertTrue(StandIn.logIn())
        StandIn.selectClassicContract("C-9001")
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer(buildHeader()) }
        val data = Injector.get().get<ChangeTariffModel>().fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        val chosen = data.postpaidProducts.single { it.name == "Allnet Flat L" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeTariffConfiguratorActivity::class.java)
            .putExtra("change tariff configurator data", ChangeTariffConfiguratorData(chosen, null, data.currentContract, chosen))
        val screen = Robolectric.buildActivity(ChangeTariffConfiguratorActivity::class.java, intent).setup().get()

        val shown = waitFor { texts(screen.window.decorView).takeIf { t -> t.any { "Gesamtpreis" in it } } }
        assertTrue(shown.toString(), "Mit 5G" in shown)
        assertTrue(shown.toString(), "50 GB Datenvolumen" in shown)
        assertTrue(shown.toString(), shown.any { "Gesamtpreis 22,00 €" in it })

        // No flex product: the flex tab is refused and the long-term tab stays selected.
        val tabs = screen.requireViewById<TabLayout>(R.id.change_tariff_select_target_is_flex)
        assertEquals(listOf("Mit Laufzeit", "Flex"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, tabs.selectedTabPosition)
        assertNull(shadowOf(screen).nextStartedActivity)

        val next = screen.requireViewById<View>(R.id.change_tariff_configurator_next)
        assertTrue(next.isEnabled)
        next.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ChangeTariffShoppingCartActivity::class.java.name, started.component?.className)
        val handedOn = started.getParcelableExtra<ChangeTariffConfiguratorData>("change tariff configurator data")!!
        assertEquals("Allnet Flat L", handedOn.selectedProduct.name)

        // A prepaid contract without a known bank account goes to a postpaid tariff through the bank account step.
        val prepaid = data.currentContract.copy(type = ContractType.PRE_PAID, bankAccountKnown = false)
        val toPostpaid = Intent(RuntimeEnvironment.getApplication(), ChangeTariffConfiguratorActivity::class.java)
            .putExtra("change tariff configurator data", ChangeTariffConfiguratorData(chosen, null, prepaid, chosen))
        val second = Robolectric.buildActivity(ChangeTariffConfiguratorActivity::class.java, toPostpaid).setup().get()
        val secondNext = second.requireViewById<Button>(R.id.change_tariff_configurator_next)
        assertEquals("Weiter zur Bankverbindung", secondNext.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        secondNext.performClick()
        assertEquals(ChangeTariffBankAccountActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)

        // A group of at most one option (the stand-in's data options of Allnet Flat S): choosing the
        // second drops the first, the total follows, and the cart gets the chosen option only.
        val small = data.postpaidProducts.single { it.name == "Allnet Flat S" }
        val withOptions = Intent(RuntimeEnvironment.getApplication(), ChangeTariffConfiguratorActivity::class.java)
            .putExtra("change tariff configurator data", ChangeTariffConfiguratorData(small, null, data.currentContract, small))
        val third = Robolectric.buildActivity(ChangeTariffConfiguratorActivity::class.java, withOptions).setup().get()
        fun box(name: String) = waitFor { views(third.window.decorView).filterIsInstance<CheckBox>().firstOrNull { it.text.startsWith(name) } }
        fun total() = texts(third.window.decorView).single { it.startsWith("Gesamtpreis") }
        box("5 GB extra").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(total(), "Gesamtpreis 12,00 €" in total())
        box("10 GB extra").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(box("5 GB extra").isChecked)
        assertTrue(box("10 GB extra").isChecked)
        assertTrue(total(), "Gesamtpreis 13,00 €" in total())
        third.requireViewById<View>(R.id.change_tariff_configurator_next).performClick()
        val toCart = shadowOf(third).nextStartedActivity.getParcelableExtra<ChangeTariffConfiguratorData>("change tariff configurator data")!!
        assertEquals(setOf("O-DATA-10GB"), toCart.longTermProductOptionIds.toSet())
    }
}
