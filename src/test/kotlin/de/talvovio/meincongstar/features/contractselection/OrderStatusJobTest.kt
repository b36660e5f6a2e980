package de.talvovio.meincongstar.features.contractselection

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A customer with an active contract and an ordered fixed-line one logs in; the contract
 * selection lists the ordered one among the others, and tapping it opens its order status page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun anOrderedContractOpensItsOrderStatus() {
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn("eva.roth", "Wolke#2024", routes)
        val view = activity.window.decorView
        var others: RecyclerView? = null
        StandIn.composeTexts(view) { others = view.find<RecyclerView>(R.id.other_contract_list)?.takeIf { it.adapter?.itemCount == 1 }; others != null }
        @Suppress("UNCHECKED_CAST")
        val adapter = others!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(others!!, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        holder.itemView.performClick()

        assertTrue(orderStatusPageLoaded(activity, routes))
    }
}

/** Whether the order status screen is on top and its web view loads C-9602's order status page. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun orderStatusPageLoaded(activity: MainActivity, routes: MutableSet<String>): Boolean {
    val view = activity.window.decorView
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
    // The web view's spinner animates without end: frames come only as the clock moves.
    ShadowChoreographer.setPaused(true)
    try {
        var web: WebView? = null
        val end = System.currentTimeMillis() + 60_000
        while (web == null && System.currentTimeMillis() < end) {
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            web = webView(view)
            roots(view).forEach { it.measureAndLayoutForTest() }
        }
        return activity.route(routes)!!.endsWith("order_status_web_screen") &&
            shadowOf(web ?: return false).lastLoadedUrl.startsWith("https://bestellung.example.com/status/V-5554002")
    } finally {
        ShadowChoreographer.setPaused(false)
    }
}
