package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Parcelable
import android.widget.LinearLayout
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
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
 * The older tariff change's last step: the order confirmation, opened with the Intent the
 * shopping cart makes after an order ("successor contract"), thanks the customer, shows the order's
 * steps and, as its own status view, the current step (the confirmation by SMS to the contract's
 * number); back leaves for My Data.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffOrderConfirmationJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun anOrderedChangeIsConfirmedAndBackOpensMyData() {
        assertTrue(StandIn.logIn())
        StandIn.selectClassicContract("C-9001")
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer(buildHeader()) }
        val app = RuntimeEnvironment.getApplication()
        val successor = ChangeTariffData.SuccessorContract(
            name = "Allnet Flat L", startDateService = "01.01.2027", orderDate = "15.12.2026", type = ContractType.POST_PAID
        )
        val intent = Intent(app, ChangeTariffOrderConfirmationActivity::class.java)
            .putExtra("successor contract", successor as Parcelable)
        val screen = Robolectric.buildActivity(ChangeTariffOrderConfirmationActivity::class.java, intent).setup().get()

        waitFor { texts(screen.window.decorView).takeIf { t -> t.any { "Danke Anna" in it } && t.any { "01.01.2027" in it } } }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.any { "Danke Anna" in it && "beauftragt" in it })
        // The confirmation's own status view: its first step, the SMS confirmation to the contract's number.
        val status = texts(screen.findViewById<LinearLayout>(R.id.change_tariff_order_status)!!)
        assertEquals(status.toString(), "Bestätigung", status.first())
        assertTrue(status.toString(), status.any { "per SMS an" in it && "2345678" in it })

        screen.onBackPressed()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MyDataActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
