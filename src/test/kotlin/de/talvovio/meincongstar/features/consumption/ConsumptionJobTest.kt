package de.talvovio.meincongstar.features.consumption

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Consumption details: from the app's start, logged in, the "data_consumption_detail" route shows
 * the selected contract's data pass from the stand-in (6.5 of 10 GB left, 7.2 GB estimated); the SMS and telephony
 * deep links open their detail routes with the stand-in's balance figures.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandIn.stop()
        }
    }

    @Test
    fun dataConsumptionDetailShowsTheSelectedContractsPassFromTheStandIn() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.navController.navigate("data_consumption_detail")
        val texts = shown(activity.window.decorView) { "6,5 GB" in it }
        assertEquals("data_consumption_detail", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        // The remaining volume of the pass, and the stand-in's estimate for the month.
        assertTrue(texts.toString(), "6,5 GB" in texts && "of 10 GB" in texts && "7,2 GB" in texts)
    }

    /** Logged in with [contractId] selected, the app opened by the deep link of view [type] (through DeepLinkActivity). */
    private fun openLink(type: String, contractId: String): MainActivity {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=$type"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
    }

    @Test
    fun smsLinkShowsTheRemainingSmsOfTheContingentAndTheEstimatedUsage() {
        // C-9001 (postpaid): 23 of 100 SMS sent, 40 estimated for the month.
        val activity = openLink("CONSUMPTION_SMS", "C-9001")
        val texts = shown(activity.window.decorView) { "77" in it }
        assertEquals("consumption_sms_detail", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        assertTrue(texts.toString(), listOf("77", "of 100 SMS", "23 SMS used", "Estimated usage: 40").all { it in texts })
    }

    @Test
    fun telephonyLinkShowsTheUsedUpMinutesWithoutAnEstimateForPrepaid() {
        // C-9002 (prepaid): all 100 included minutes used; the estimate (95) is shown for postpaid only.
        val activity = openLink("CONSUMPTION_TELEFONIE", "C-9002")
        val texts = shown(activity.window.decorView) { "of 100 min" in it }
        assertEquals("consumption_telephony_detail", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        assertTrue(texts.toString(), "0" in texts && "of 100 min" in texts && texts.none { it.startsWith("Estimated") })
    }

    @Test
    fun telephonyLinkShowsAFlatRateWithTheUsedMinutesAndTheEstimatedUsageForPostpaid() {
        // C-9001 (postpaid): a mobile flat rate, 182 minutes used, 310 estimated for the month.
        val activity = openLink("CONSUMPTION_TELEFONIE", "C-9001")
        val texts = shown(activity.window.decorView) { "Flat" in it }
        assertEquals("consumption_telephony_detail", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        assertTrue(texts.toString(), listOf("Flat", "182 min used", "Estimated usage: 310").all { it in texts })
    }

    /** The texts of every Compose root under [view], waited for until [until] holds (15 s at most). */
    private fun shown(view: View, until: (List<String>) -> Boolean): List<String> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val all = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (until(all) || System.currentTimeMillis() > end) return all
            Thread.sleep(20)
        }
    }
}
