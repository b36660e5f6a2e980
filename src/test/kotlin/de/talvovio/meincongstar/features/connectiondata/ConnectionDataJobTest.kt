package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import de.talvovio.meincongstar.testing.StandIn
import java.time.LocalDateTime
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: the selected contract's connection data on its screen (route "connection_data", as the
 * contract tab and the prepaid balance open it), and through the app's ConnectionDataRepository (on
 * the API that ConnectionDataInitializer's module binds) against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionDataJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private fun repository(contractId: String): ConnectionDataRepository {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        return injector.get()
    }

    /** The records, in the app's types; switching connection data off is kept by the stand-in, and the list is empty from then on. */
    @Test
    fun listsTheSelectedContractsRecords_switchedOffTheListIsEmpty() {
        val repository = repository("C-9001")
        val records = StandIn.await { repository.refreshConnectionData() }!!
        assertEquals(4, records.size)
        assertEquals(LocalDateTime.of(2025, 2, 27, 9, 14, 5), records[0].date)
        assertEquals(listOf("TELEPHONY", "SMS", "TELEPHONY", "OTHERS"), records.map { it.type })
        assertEquals(0.09, records[1].amount, 0.0)

        StandIn.await { repository.setConnectionDataConfig(false, ConnectionDataFormat.NONE) }
        val contract = StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9001" }
        assertEquals(false, contract.getAsJsonObject("connectionDataConfig")["active"].asBoolean)
        assertEquals(emptyList<Any>(), repository.connectionData.value)
    }

    /** The screen lists the stand-in's records in the app's formats. */
    @Test
    fun theScreenListsTheRecords() {
        storedConfig(active = true)
        repository("C-9001")
        val activity = open("connection_data")
        val texts = waitFor { texts(activity).takeIf { "0221 1234567 (Festnetz)" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("27.02.25", "09:14:05", "0170 5556667 (Mobilfunk)", "Datenverbindung (Internet)")))
        assertEquals("connection_data", activity.navController.currentBackStack.last().route)
    }

    /** The stand-in's connection data setting of C-9001 (the tests switch it). */
    private fun storedConfig(active: Boolean) = StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9001" }
        .also { it.getAsJsonObject("connectionDataConfig").addProperty("active", active) }

    private var last: MainActivity? = null

    private fun open(route: String): MainActivity {
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { last = it }
        Injector.get().get<NavController>().navigate(route)
        return activity
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The semantics roots of every Compose view under the activity (the screen's own view is nested in the host's). */
    private fun roots(view: View): List<SemanticsNode> =
        ((view as? ViewRootForTest)?.let { listOf(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: MainActivity): List<String> {
        fun collect(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { collect(it) }
        return roots(activity.window.decorView).flatMap { collect(it) }
    }

    private fun node(activity: MainActivity, tag: String): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: n.children.firstNotNullOfOrNull { find(it) }
        return roots(activity.window.decorView).firstNotNullOfOrNull { find(it) }
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // Nothing draws here, so the screen's nested Compose view is laid out as a test rule does.
            last?.let { composeRoots(it.window.decorView).forEach { r -> r.measureAndLayoutForTest() } }
            runCatching(probe).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out; back stack " + last?.navController?.currentBackStack?.map { it.route } +
            " texts " + last?.let { texts(it) })
    }
}
