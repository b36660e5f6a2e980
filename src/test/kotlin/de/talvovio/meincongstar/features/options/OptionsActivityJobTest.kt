package de.talvovio.meincongstar.features.options

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.features.options.classic.AvailableOptionItemView
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The classic options screen: the legacy drawer's "Optionen" entry opens OptionsActivity,
 * whose category page lists the contract's offered options; a tap on one opens ConfirmOrderActivity
 * with its checkout, which orders it only once both switches are on. The stand-in then holds the
 * option as booked, and the page leads back to the options.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun anOptionOfTheDrawersOptionsScreenIsBookedOnItsConfirmPage() {
        assertTrue(StandIn.logIn("olga.sommer", "Mix#3GB-7U"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7U01", 0) }
        // The legacy login stores the customer and selects the contract through ContractModel (v12/load).
        Injector.get().get<SystemDataStore>().setCustomerId("4714001")
        StandIn.selectClassicContract("C-7U01")
        val toOptions = StandIn.openFromDrawer(R.id.drawer_item_options)
        assertEquals(OptionsActivity::class.java.name, toOptions.component?.className)

        val options = Robolectric.buildActivity(OptionsActivity::class.java, toOptions).setup().get()
        val row = waitFor({ "tabs ${options.tabLayout.tabCount}, pages ${options.optionsViewPager.adapter?.count}, views " +
            views(options.window.decorView).map { it.javaClass.simpleName }.distinct() }) {
            views(options.window.decorView).filterIsInstance<AvailableOptionItemView>()
                .firstOrNull { it.dataBinding.viewModel?.title == "Datenoption 3 GB" }
        }
        row.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)

        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, toConfirm).setup().get()
        val page = confirm.dataBinding
        // Without the switches on, the order is not sent.
        page.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(confirm).nextStartedActivity)
        assertTrue(!booked())
        page.termsSwitch.isChecked = true
        page.newsletterSwitch.isChecked = true
        page.confirmButton.performClick()

        val back = waitFor { shadowOf(confirm).nextStartedActivity }
        assertEquals(OptionsActivity::class.java.name, back.component?.className)
        assertTrue(confirm.isFinishing)
        assertTrue(booked())
    }

    @Test
    fun aLateObserverOfTheActiveContractGetsItAtOnce() {
        val store = Injector.get().get<SystemDataStore>()
        store.setActiveContract("C-7U01")
        val first = store.getActiveContractFlow().subscribe { }
        try {
            assertEquals("C-7U01", store.getActiveContractFlow().timeout(5, TimeUnit.SECONDS).toBlocking().first())
        } finally {
            first.unsubscribe()
        }
    }

    /** Whether the stand-in holds the option as booked on the contract. */
    private fun booked(): Boolean = StandIn.backend!!.data.list("options")
        .any { it.get("contractId")?.asString == "C-7U01" && it.get("productId")?.asString == "4714011" }
}
