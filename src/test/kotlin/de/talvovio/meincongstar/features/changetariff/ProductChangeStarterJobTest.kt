/*
 * Walks the older tariff change's screens from the drawer entry through three activities. Each
 * activity is built by Robolectric from the Intent the previous one started. Before any screen is
 * built, the test logs in, selects and loads contract C-9001, and runs the classic customer load,
 * in that order. The tariff list is read only after the decor view has been measured and laid out
 * at a fixed 1080x1920 inside the wait.
 */
package de.talvovio.meincongstar.features.changetariff

import android.view.View
import android.widget.Button
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older tariff change from its start: the drawer's "Tarif wechseln" opens
 * ProductChangeStarterActivity, which loads the change's data from the stand-in and, the change
 * being allowed, opens ChangeTariffActivity; its pager shows the offered tariffs, and choosing one
 * opens the configurator with that tariff.
 */
@RunWith(RobolectricTestRunner::class)
class ProductChangeStarterJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawerEntryLeadsThroughTheTariffListToTheConfigurator() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        // The classic customer load that the older tariff change's data rests on.
        StandIn.await { Injector.get().get<CustomerModel>().loadCustomer().await() }
        val app = RuntimeEnvironment.getApplication()
        // The drawer entry's Intent is checked for its target class before any activity is built
        // from it.
        val starterIntent = StandIn.openFromDrawer(R.id.drawer_item_change_tariff)
        assertEquals(ProductChangeStarterActivity::class.java.name, starterIntent.component?.className)

        val starter = Robolectric.buildActivity(ProductChangeStarterActivity::class.java, starterIntent).setup().get()
        val listIntent = waitFor { shadowOf(starter).nextStartedActivity }
        assertEquals(ChangeTariffActivity::class.java.name, listIntent.component?.className)
        // The starter finishes itself once it has opened the list, so back from the list does not
        // return to it.
        assertTrue(starter.isFinishing)

        val list = Robolectric.buildActivity(ChangeTariffActivity::class.java, listIntent).setup().get()
        val decor = list.window.decorView
        // A local function, so each call walks the view tree afresh after the latest layout pass
        // and collects every product name view's text in tree order.
        fun cards() = views(decor).filter { it.id == R.id.change_tariff_product_name }.map { (it as TextView).text.toString() }
        waitFor {
            // Exact measure specs and a layout give the pager a size. dispatchOnPreDraw then runs
            // the pre-draw listeners a frame would run, and the loop repeats until Allnet Flat L's
            // card appears.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            decor.viewTreeObserver.dispatchOnPreDraw()
            cards().takeIf { "Allnet Flat L" in it }
        }
        // The contract's own tariff (Allnet Flat M) is not offered; a postpaid contract gets postpaid offers only.
        assertEquals(listOf("Allnet Flat S", "Allnet Flat L"), cards())
        assertTrue(texts(decor).toString(), app.getString(R.string.change_tariff_postpaid_only) in texts(decor))

        // The card is the name view's parent. The select button is searched only inside that card,
        // so the click picks Allnet Flat L and not another card's tariff.
        val card = views(decor).first { it.id == R.id.change_tariff_product_name && (it as TextView).text == "Allnet Flat L" }.parent as View
        card.findViewById<Button>(R.id.change_tariff_product_select)!!.performClick()
        val configurator = waitFor { shadowOf(list).nextStartedActivity }
        assertEquals(ChangeTariffConfiguratorActivity::class.java.name, configurator.component?.className)
        val data = configurator.getParcelableExtra<ChangeTariffConfiguratorData>("change tariff configurator data")!!
        assertEquals("Allnet Flat L", data.selectedProduct.name)
        // Choosing Allnet Flat L sets it as both the selected and the long-term product. This
        // matches how the other tests build ChangeTariffConfiguratorData, with the chosen product
        // in both places.
        assertEquals("Allnet Flat L", data.longTermProduct!!.name)
    }
}
