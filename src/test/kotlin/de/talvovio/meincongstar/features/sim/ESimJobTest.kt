package de.talvovio.meincongstar.features.sim

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.telephony.euicc.EuiccManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimModel
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import de.talvovio.meincongstar.features.esim.ESimService
import obfuscated.ESimBinder
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A device with an enabled eUICC and an app that handles the activation intent (the eSIM job tests share it). */
internal fun eSimDevice() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
    val lpa = ComponentName("com.example.lpa", "com.example.lpa.Activate")
    shadowOf(app.packageManager).addActivityIfNotPresent(lpa)
    shadowOf(app.packageManager).addIntentFilterForActivity(lpa, IntentFilter("android.telephony.euicc.action.START_EUICC_ACTIVATION").apply {
        addCategory(Intent.CATEGORY_DEFAULT)
    })
}

/**
 * The eSIM through the app's ESimModel (MarsApi v13) on the backend stand-in: on a device
 * that can activate eSIMs the contract's eSIM comes with its activation code; on others without.
 * The ESIM_ACTIVATION link opens the activation screen, which starts the device's eUICC activation.
 */
@RunWith(RobolectricTestRunner::class)
class ESimJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** Clicks the Compose node tagged [tag] (or holding it) in [activity]. */
    private fun click(activity: Activity, tag: String) {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val tagOf = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) }
        shadowOf(Looper.getMainLooper()).idle()
        all(checkNotNull(root(activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> SemanticsActions.OnClick in n.config && (tagOf(n) == tag || n.children.any { tagOf(it) == tag }) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eSimLinkOpensTheActivationScreenWhichStartsTheEuiccActivation() {
        eSimDevice()
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=ESIM_ACTIVATION"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        // The stand-in's eSIM of C-9002 is ready for activation: the screen offers to activate it.
        val texts = StandIn.composeTexts(main.window.decorView) { "eSIM aktivieren" in it }
        assertTrue(texts.toString(), "Deine eSIM ist bereit zur Aktivierung" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("7654321") })
        assertEquals("esim_activation", main.navController.currentBackStack.last().route)

        click(main, "esim activate button")
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(EuiccManager.ACTION_START_EUICC_ACTIVATION, started.intent.action)
        assertFalse(started.intent.getBooleanExtra(EuiccManager.EXTRA_USE_QR_SCANNER, true))
        // The eUICC app reads the code through ESimService: the one loaded for the screen.
        assertEquals("1\$smdp.example.com\$K2-4TQ9-ZX81", Injector.get().get<ESimModel>().esimActivationCode)

        // The eUICC app reports success, but the stand-in's eSIM is not ACTIVE: the error route follows (ESimErrorJobTest).
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        StandIn.waitFor { main.navController.currentBackStack.last().route?.trimStart('/').takeIf { it == "esim_activation_error" } }
    }

    @Test
    fun eSimWithActivationCodeOnAnESimDevice() {
        eSimDevice()
        assertTrue(StandIn.logIn())
        val model = Injector.get().get<ESimModel>()
        assertTrue(model.isActivationAvailable())
        val esim = StandIn.await { model.getESimForContract("C-9002").toBlocking().first() }
        assertEquals(ESimStatus.READY_FOR_ACTIVATION, esim.status)
        assertEquals("1\$smdp.example.com\$K2-4TQ9-ZX81", model.esimActivationCode)
    }

    @Test
    fun withoutESimSupportNoCodeAndContractWithoutESimFails() {
        assertTrue(StandIn.logIn())
        val model = Injector.get().get<ESimModel>()
        assertFalse(model.isActivationAvailable())
        val esim = StandIn.await { model.getESimForContract("C-9002").toBlocking().first() }
        assertFalse(esim.eSimSupported)
        assertNull(model.esimActivationCode)
        // C-9001 has no eSIM: the load fails and no code is kept.
        assertTrue(StandIn.await { runCatching { model.getESimForContract("C-9001").toBlocking().first() }.isFailure })
        assertNull(model.esimActivationCode)
    }

    /** A bound client of ESimService reads the activation code of the eSIM the app loaded from the stand-in. */
    @Test
    fun boundESimServiceGivesTheLoadedActivationCode() {
        eSimDevice()
        assertTrue(StandIn.logIn())
        val model = Injector.get().get<ESimModel>()
        val binder = Robolectric.buildService(ESimService::class.java).create().get()
            .onBind(Intent(RuntimeEnvironment.getApplication(), ESimService::class.java)) as ESimBinder
        assertNull(binder.service.getActivationCode())
        StandIn.await { model.getESimForContract("C-9002").toBlocking().first() }
        assertEquals("1\$smdp.example.com\$K2-4TQ9-ZX81", binder.service.getActivationCode())
    }
}
