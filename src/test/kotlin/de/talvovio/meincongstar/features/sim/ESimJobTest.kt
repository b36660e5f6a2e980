package de.talvovio.meincongstar.features.sim

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.telephony.euicc.EuiccManager
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.esim.ESimModel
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

/**
 * The eSIM (job 18) through the app's ESimModel (MarsApi v13) on the backend stand-in: on a device
 * that can activate eSIMs the contract's eSIM comes with its activation code; on others without.
 * The ESIM_ACTIVATION link opens the activation screen, which starts the device's eUICC activation.
 */
@RunWith(RobolectricTestRunner::class)
class ESimJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** A device with an enabled eUICC and an app that handles the activation intent. */
    private fun eSimDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val lpa = ComponentName("com.example.lpa", "com.example.lpa.Activate")
        shadowOf(app.packageManager).addActivityIfNotPresent(lpa)
        shadowOf(app.packageManager).addIntentFilterForActivity(lpa, IntentFilter("android.telephony.euicc.action.START_EUICC_ACTIVATION").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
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
