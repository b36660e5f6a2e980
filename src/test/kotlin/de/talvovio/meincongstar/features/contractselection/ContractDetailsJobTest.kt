/*
 * Logs in with the default account, waits for the list of other contracts to hold its one row,
 * then builds, binds and clicks that row by hand. It then waits on the "contract_details" route
 * and compares five text views, read by id through the shared find helper, against the expected
 * product, status, number and dates.
 */
package de.talvovio.meincongstar.features.contractselection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the contract selection the customer's ended contract stands among the others;
 * tapping it opens "contract_details", which shows that contract from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContractDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun anEndedContractOpensItsDetails() {
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn(StandIn.USER, StandIn.PASSWORD, routes)
        val view = activity.window.decorView
        var others: RecyclerView? = null
        // The predicate stores the list in others as a side effect so it can be used after the
        // wait. It only counts as found once its adapter reports exactly one item, so a list that
        // is still empty is passed over.
        StandIn.composeTexts(view) { others = view.find<RecyclerView>(R.id.other_contract_list)?.takeIf { it.adapter?.itemCount == 1 }; others != null }
        @Suppress("UNCHECKED_CAST")
        val adapter = others!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound outside the RecyclerView's own layout pass. The click then
        // reaches whatever listener bindViewHolder attaches, whether or not the list has laid out
        // any children yet.
        val holder = adapter.createViewHolder(others!!, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        holder.itemView.performClick()

        fun text(id: Int) = view.find<TextView>(id)?.text?.toString()
        // Both conditions are needed: the route can change before the details arrive, and the
        // texts read afterwards would then still be empty.
        StandIn.composeTexts(view) { activity.route(routes) == "contract_details" && !text(R.id.contract_details_end_date).isNullOrEmpty() }
        assertEquals("contract_details", activity.route(routes))
        // text yields null for an id that is not found, so a missing view shows up as null in the
        // list comparison instead of throwing.
        assertEquals(
            listOf("Data Flat L", activity.getString(R.string.terminated), "V-5550003", "01.01.2019", "31.12.2022"),
            listOf(R.id.contract_details_product_name, R.id.contract_details_status, R.id.contract_details_contract_number,
                R.id.contract_details_start_date, R.id.contract_details_end_date).map(::text)
        )
    }
}
