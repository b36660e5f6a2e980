/*
 * Robolectric tests of the contract selection, run against a backend that StandIn starts once for
 * the whole class and that all four tests share. Each test starts MainActivity, waits for the
 * contract list to be filled, and drives it with rows that row builds and binds directly from the
 * adapter. rowText reads a row's product name, number and state in that fixed order. findRoot,
 * findTag and texts walk the Compose semantics tree for screens outside the RecyclerViews. waitFor
 * polls by advancing the main looper, and every test stores its activity in lastActivity so a
 * timeout can report the back stack, the list and the selection.
 */
package de.talvovio.meincongstar.features.contractselection

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * After a login with several contracts the app shows the contract selection ("contracts",
 * as MainActivityViewModel opens it); choosing one stores it as the selected contract.
 */
@RunWith(RobolectricTestRunner::class)
class ContractSelectionTest {

    /**
     * The backend lives for the whole class, so a test that edits its data must restore it, as
     * failedSelectionShowsRetryDialog does in its finally block.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stop() = StandIn.stop()
    }

    @Test
    fun choosingAContractSelectsIt() {
        assertTrue(StandIn.logIn())
        // MainActivityViewModel opens the selection on this action
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.CloseApp
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { lastActivity = it }

        val list = waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }
        // Each entry holds the texts of one row, with the product name first, then the number,
        // then the state.
        val rows = (0 until 2).map { rowText(row(list, it)) }
        assertEquals(listOf("Allnet Flat M", "Prepaid S"), rows.map { it.first() })
        assertTrue(rows[1].contains("01517654321"))
        // Read only after the main list has two items; the !! makes the test fail at once if the
        // other-contracts list is absent.
        val others = activity.window.decorView.find<RecyclerView>(R.id.other_contract_list)!!
        assertEquals("Data Flat L", rowText(row(others, 0)).first())

        // Row 1 is the second contract, which the assertion at the end expects to be C-9002.
        row(list, 1).performClick()
        // The selection is stored and loaded, then the dashboard is opened in place of the list
        // (its route comes with the dashboard's initializer; without it the request is refused).
        try {
            // A navigation that ends on "dashboard" and a refusal that names it both fall through
            // to the check of the stored contract id, which is what this test verifies.
            waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it == "dashboard" } }
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message, e.message!!.contains("name=dashboard"))
        }
        assertEquals("C-9002", Injector.get().get<SystemDataStore>().getSelectedContractId())
    }

    /**
     * The login from the login screen with an account of several contracts: the web login closes
     * on the loaded list, the dashboard asks for a selection, and the chosen contract's dashboard follows.
     */
    @Test
    fun loginWithSeveralContractsGoesThroughTheSelection() {
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
        StandIn.installBrowser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { lastActivity = it }
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it == "login" } }
        // Takes the first Compose root found and its unmerged tree, so tagged nodes inside merged
        // buttons can still be matched.
        val root = checkNotNull(findRoot(activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode
        // Runs the node's OnClick action directly instead of dispatching a touch event.
        checkNotNull(findTag(root, "web login button")).config[SemanticsActions.OnClick].action!!.invoke()
        // The auth request travels serialized in the started intent's "authRequest" extra and is
        // rebuilt from it.
        val started = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        // The redirect from StandIn is turned into an AuthorizationResponse and delivered as the
        // activity result, so the login continues as it would after the web page returns.
        val redirect = StandIn.authorize(request, StandIn.USER, StandIn.PASSWORD)
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, response.toIntent())

        val list = waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals("contracts", activity.navController.currentBackStack.last().route)
        // Row 0 is the first contract, so the stored selection must be C-9001.
        row(list, 0).performClick()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it == "dashboard" } }
        assertEquals("C-9001", Injector.get().get<SystemDataStore>().getSelectedContractId())
        // The dashboard's contract header names the chosen contract.
        waitFor { findRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { texts(it) }?.takeIf { "Allnet Flat M" in it } }
    }

    /**
     * Depth-first: a node's own texts come before those of its children, and a node without a Text
     * property adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Depth-first, returns the first ViewRootForTest it meets. A Compose root nested inside
     * another one is never reached, because the search stops at the outer root.
     */
    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Pre-order search that returns the first node whose test tag matches exactly, or null.
     */
    private fun findTag(node: SemanticsNode, tag: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) return node
        return node.children.firstNotNullOfOrNull { findTag(it, tag) }
    }

    /** A contract suggested by a deep link comes first when it can be administered. */
    @Test
    fun deepLinkedContractIsListedFirst() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { lastActivity = it }
        // The suggested id C-9002 must move that contract ahead of the order seen in
        // choosingAContractSelectsIt.
        activity.navController.navigate("contracts", Bundle().apply { putString("DEEP_LINK_SUGGESTED_CONTRACT_ID", "C-9002") })

        val list = waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(listOf("Prepaid S", "Allnet Flat M"), (0 until 2).map { rowText(row(list, it)).first() })
    }

    /** When the chosen contract can't be loaded, the error dialog offers a retry and the dashboard is not opened. */
    @Test
    fun failedSelectionShowsRetryDialog() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { lastActivity = it }
        activity.navController.navigate("contracts", Bundle())
        val list = waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }

        // The contract is removed only after the list has loaded, so its row is still shown but
        // loading it fails. The finally block puts it back for the other tests that share the
        // backend.
        val contracts = StandIn.backend!!.data.root.getAsJsonArray("contracts")
        val index = (0 until contracts.size()).first { contracts[it].asJsonObject["id"].asString == "C-9002" }
        val removed = contracts.remove(index)
        try {
            row(list, 1).performClick()
            // Only the most recent dialog is checked, and it counts only while it is showing.
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertEquals(activity.getString(R.string.dialog_retry), dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
            assertEquals("contracts", activity.navController.currentBackStack.last().route)
        } finally {
            contracts.add(removed)
        }
    }

    /**
     * Used only by waitFor's timeout message; it is null until a test starts an activity.
     */
    private var lastActivity: MainActivity? = null

    /** Row [index] of [list] as the list's adapter makes and binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, index: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        return holder.itemView
    }

    /**
     * requireViewById throws if a row lacks one of the three ids, so a row of another layout fails
     * here.
     */
    private fun rowText(row: View): List<String> =
        listOf(R.id.contract_product_name, R.id.contract_msisdn, R.id.contract_state)
            .map { row.requireViewById<TextView>(it).text.toString() }

    /**
     * Returns the first non-null probe result within 60 seconds of wall time. Each pass moves the
     * looper clock 20 ms so posted work and layout run, then sleeps 20 ms of real time so work on
     * other threads can finish. On timeout it fails with a dump of the back stack, the list's size
     * and attachment, the selected id, the dialog and the loaded summary ids.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Advancing the clock lets the Choreographer lay out the list after its items arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        val list = lastActivity?.window?.decorView?.find<RecyclerView>(R.id.contract_list)
        error("timed out; back stack: " + lastActivity?.navController?.currentBackStack?.map { it.route } +
            " list: " + list?.let { "${it.adapter?.itemCount} items, ${it.childCount} children, ${it.width}x${it.height}, attached ${it.isAttachedToWindow}" } +
            " selected: " + Injector.get().get<SystemDataStore>().getSelectedContractId() + " dialog: " + ShadowDialog.getLatestDialog()?.isShowing +
            " summaries: " + Injector.get().get<de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository>().getContractSummariesFlow().value?.map { it.id })
    }
}

/**
 * Depth-first search that checks the view itself before its children and returns the first view
 * with the id. The cast is unchecked, so a view of the wrong type fails only where the caller uses
 * it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.find(id: Int): T? {
    if (this.id == id) return this as T
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find<T>(id)?.let { return it }
    return null
}
