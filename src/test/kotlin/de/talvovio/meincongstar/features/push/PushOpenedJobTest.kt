/*
 * Calls the app's PushNotificationOpenedHandler directly with a hand-built OneSignal open result,
 * recording every tracking call through a reflective proxy. The handler's started activity is
 * checked as a VIEW intent for the app's own package whose query carries the push's string fields.
 * The same intent is then resolved through the manifest and run through DeepLinkActivity, which
 * must pass its data unchanged to MainActivity.
 */
package de.talvovio.meincongstar.features.push

import android.content.Intent
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.testing.StandIn
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opening a push: the app's OneSignal open handler tracks the tap and turns the push's
 * string fields into an in-app deep link; the deep link trampoline hands it to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PushOpenedJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun openedPushOpensItsDeepLinkInTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val tracked = mutableListOf<Any?>()
        // A dynamic proxy implements ViewAndEventTracking: any method call records its first
        // argument, or null for a call without arguments, and returns null.
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewAndEventTracking::class.java)) { _, _, args ->
            tracked += args?.firstOrNull(); null
        } as ViewAndEventTracking
        val opened = OSNotificationOpenResult().apply {
            notification = OSNotification().apply {
                payload = OSNotificationPayload().apply {
                    // One string field and one number field, so the link shows which kinds are
                    // carried.
                    additionalData = JSONObject().put("type", "PREFERENCES").put("count", 3)
                }
            }
        }
        // Invoked directly rather than through OneSignal, so only the handler's own tracking and
        // activity start are exercised.
        PushNotificationOpenedHandler(app, tracking).notificationOpened(opened)

        // Exactly one tracking call, carrying the tap event.
        assertEquals(listOf<Any?>(TrackedEvents.tapWinbackPush), tracked)
        // The link is started from the application, so it is read from the application's shadow.
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(app.packageName, link.`package`)
        // The push data has no action field, so this parameter is added by the handler.
        assertEquals("openView", link.data!!.getQueryParameter("action"))
        assertEquals("PREFERENCES", link.data!!.getQueryParameter("type"))
        // Only string fields travel in the link.
        assertNull(link.data!!.getQueryParameter("count"))

        // The manifest hands the link to the trampoline.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // setup runs the trampoline's create, start and resume with the link as its intent.
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = shadowOf(trampoline).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(link.data, main.data)
    }
}
