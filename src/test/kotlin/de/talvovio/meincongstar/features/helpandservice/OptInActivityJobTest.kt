package de.talvovio.meincongstar.features.helpandservice

import android.os.Looper
import android.widget.Button
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.OptInActivity
import de.talvovio.meincongstar.shared.TrackingOptInLifecycleListener
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older tracking opt-in screen. Its only starter, TrackingOptInLifecycleListener, is
 * registered by nothing (it would send the launcher to the opt-in before the "opt_in" route can
 * ask), so the test hands it the resumed MainActivity as a registration would: a user without a
 * stored choice is sent to OptInActivity, whose confirm button stores the consent.
 */
@RunWith(RobolectricTestRunner::class)
class OptInActivityJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    @Before
    fun remoteSideAllowsTracking() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tealiumTrackingEnabled" to true))
        Injector.get().get<RemoteConfig>().updateFlows(setOf("tealiumTrackingEnabled"))
    }

    /** The activities started so far (the start's own) are passed over. */
    private fun MainActivity.passStarted() = apply { while (shadowOf(this).nextStartedActivity != null) Unit }

    @Test
    fun aUserWithoutConsentIsShownTheOptInAndAcceptingStoresTheConsent() {
        val store = Injector.get().get<SystemDataStore>()
        assertEquals(null, store.privacyTrackingEnabled.value)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().passStarted()
        val listener = Injector.get().get<TrackingOptInLifecycleListener>()
        listener.onActivityResumed(main)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OptInActivity::class.java.name, next.component?.className)

        val optIn = Robolectric.buildActivity(OptInActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        val shown = texts(optIn.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.opt_in_text) in shown && app.getString(R.string.opt_in_title) in shown)
        // The opt-in screen itself is let through, or it would open itself again on every resume.
        listener.onActivityResumed(optIn)
        assertNull(shadowOf(optIn).nextStartedActivity)

        views(optIn.window.decorView).filterIsInstance<Button>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, store.privacyTrackingEnabled.value)
        assertTrue(optIn.isFinishing)
        assertTrue(waitFor { Injector.get().get<Tracking>().isTrackingEnabled().takeIf { it } } == true)
        // The app goes on: the launcher is not sent back to the opt-in.
        listener.onActivityResumed(main.passStarted())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aDeclinedChoiceCountsAsAnswered() {
        Injector.get().get<SystemDataStore>().setConsent(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().passStarted()
        Injector.get().get<TrackingOptInLifecycleListener>().onActivityResumed(main)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
