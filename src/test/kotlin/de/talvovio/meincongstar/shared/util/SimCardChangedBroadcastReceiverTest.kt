/*
 * Sends SIM_STATE_CHANGED broadcasts with different states to the registered
 * SimCardChangedBroadcastReceiver and watches the customer in that receiver's customerModel. A
 * first LOADED loads the seed first name Anna. After the name is changed in the backend's data,
 * ABSENT and NOT_READY must leave Anna in place, and a second LOADED must bring Anne.
 */
package de.talvovio.meincongstar.shared.util

import android.content.Intent
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SIM change receiver (manifest, SIM_STATE_CHANGED): once a changed SIM card is read
 * ("LOADED") the older screens' customer is reloaded from the backend; other SIM states load nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SimCardChangedBroadcastReceiverTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * single fails unless exactly one registered receiver has this type.
     */
    private fun receiver() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        .filterIsInstance<SimCardChangedBroadcastReceiver>().single()

    private fun simState(state: String) {
        // The state travels in the "ss" extra.
        app.sendBroadcast(Intent(SimCardChangedBroadcastReceiver.ACTION_SIM_STATE_CHANGED).putExtra("ss", state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Edits the backend's data in place: the customers entry whose userName is USER gets the new
     * first name; first throws if none matches.
     */
    private fun renameCustomerInBackend(firstName: String) =
        StandIn.backend!!.data.root.getAsJsonArray("customers").map { it.asJsonObject }
            .first { it.get("userName")?.asString == StandIn.USER }.addProperty("firstName", firstName)

    @Test
    fun aReadSimCardReloadsTheCustomerAndOtherStatesDoNot() {
        assertTrue(StandIn.logIn())
        simState("LOADED")
        val customers = receiver().customerModel
        waitFor { customers.getCustomer()?.firstName?.takeIf { it == "Anna" } }

        renameCustomerInBackend("Anne")
        simState("ABSENT")
        simState("NOT_READY")
        // A fixed second lets any reload the other states might start finish before the name is
        // checked.
        Thread.sleep(1000)
        assertEquals("Anna", customers.getCustomer()!!.firstName)

        simState("LOADED")
        waitFor { customers.getCustomer()?.firstName?.takeIf { it == "Anne" } }
    }
}
