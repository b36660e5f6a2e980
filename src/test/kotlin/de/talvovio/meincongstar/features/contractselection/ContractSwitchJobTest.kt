/*
 * Starts on the "contract" route with C-9001 selected, opens the contract selection through the
 * header, and clicks the second row of the two-item list, built by hand from the adapter. It then
 * waits until the contract screen shows only the other contract's name and checks that C-9002 is
 * now the stored selection.
 */
package de.talvovio.meincongstar.features.contractselection

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the contract screen the contract header opens the contract selection; choosing the
 * other contract loads it on the stand-in and the contract screen then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ContractSwitchJobTest {

    /**
     * One backend serves the whole class; this test only reads from it.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theHeaderSwitchesToTheOtherContract() {
        val screen = RouteScreen("C-9001", "contract")
        assertTrue(screen.texts { "20 GB Datenvolumen mit 5G" in it }.contains("Allnet Flat M"))

        screen.click("test tag contract selection header")
        var list: RecyclerView? = null
        // The predicate captures the list in list as a side effect and accepts it only once both
        // contracts are present.
        screen.texts { list = screen.activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 }; list != null }
        @Suppress("UNCHECKED_CAST")
        val adapter = list!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Index 1 is the second contract, which the final assertion expects to be C-9002.
        val holder = adapter.createViewHolder(list!!, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        // Advances the main looper 100 ms so the click's work starts before texts begins polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Requiring the old name to be gone keeps the wait from ending while the screen still
        // shows the previous contract next to the new one.
        val texts = screen.texts { screen.route == "contract" && "Prepaid S" in it && "Allnet Flat M" !in it }
        assertEquals("contract", screen.route)
        assertTrue(texts.toString(), "Prepaid S" in texts && "Allnet Flat M" !in texts)
        assertEquals("C-9002", Injector.get().get<SystemDataStore>().getSelectedContractId())
    }
}
