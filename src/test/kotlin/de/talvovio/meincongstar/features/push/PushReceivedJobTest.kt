/*
 * Checks the whole receive path: the handlers OneSignal got at app start are pulled out by
 * reflection and given a recording tracker, then an FCM-style c2dm broadcast carrying a OneSignal
 * payload is sent to the app. The posted notification's title, text and tracking are checked, its
 * content intent is fired as a tap, and the resulting VIEW intent is caught from the app's started
 * activities. Finally StandIn opens that link in MainActivity, which must end with app_settings on
 * top of settings.
 */
package de.talvovio.meincongstar.features.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.onesignal.OneSignal
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.testing.StandIn
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Receiving a push: the app's start initialises OneSignal with the app's push handlers
 * (PushNotificationModule); a OneSignal push that FCM delivers shows its notification, and the tap
 * on it opens the push's deep link in the app.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceivedJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aReceivedPushShowsItsNotificationAndItsTapOpensTheLinkedScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None

        // The handlers the start gave OneSignal; their tracking is recorded here.
        val tracked = mutableListOf<Any?>()
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewAndEventTracking::class.java)) { _, _, args ->
            tracked += args?.firstOrNull(); null
        } as ViewAndEventTracking
        // mInitBuilder is a private static field of OneSignal, hence get(null); it holds the
        // builder the app start filled, and its two handler fields are read in received, opened
        // order, as the type checks below expect.
        val builder = OneSignal::class.java.getDeclaredField("mInitBuilder").apply { isAccessible = true }.get(null)
        val handlers = listOf("mNotificationReceivedHandler", "mNotificationOpenedHandler").map {
            builder.javaClass.getDeclaredField(it).apply { isAccessible = true }.get(builder)
        }
        assertTrue(handlers[0] is PushNotificationReceivedHandler)
        assertTrue(handlers[1] is PushNotificationOpenedHandler)
        // Each handler's private tracking field is swapped for the recorder; this must happen
        // before the broadcast, or the received event would go to the app's own tracking.
        handlers.forEach { it.javaClass.getDeclaredField("tracking").apply { isAccessible = true }.set(it, recorder) }

        // FCM hands the app a OneSignal push as an ordered c2dm broadcast.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.packageName).setPackage(app.packageName)
            .putExtra("from", "71590001")
            .putExtra("title", "Your app settings")
            .putExtra("alert", "Choose which news we may send you.")
            .putExtra("custom", JSONObject().put("i", "7159e5a2-0b1c-4c6e-9d1f-3a2b4c5d6e7f")
                .put("a", JSONObject().put("type", "APP_PREFERENCES")).toString())
        // Idling the main looper next lets the broadcast be delivered and the notification be
        // posted.
        app.sendOrderedBroadcast(push, null)
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your app settings", shadowOf(shown).contentTitle.toString())
        assertEquals("Choose which news we may send you.", shadowOf(shown).contentText.toString())
        // Receiving alone records only the received event.
        assertEquals(listOf<Any?>(TrackedEvents.winbackPushReceived), tracked)

        // The tap sends the notification's content intent.
        shown.contentIntent.send()
        // Each round idles the looper and drains the started-activity queue until a VIEW intent;
        // generateSequence ends when the queue is empty, and other started intents are dropped.
        val link = StandIn.waitFor({ "the tap opened no link" }) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        // The tap adds the open event after the received one.
        assertEquals(listOf<Any?>(TrackedEvents.winbackPushReceived, TrackedEvents.tapWinbackPush), tracked)
        assertEquals("APP_PREFERENCES", link.data!!.getQueryParameter("type"))

        // openLink takes the URI string and returns the activity whose nav controller is checked
        // below.
        val main = StandIn.openLink(link.dataString!!)
        val routes = StandIn.waitFor({ "the link opened no app_settings" }) {
            // The poll waits until app_settings is on top and returns the whole list of trimmed
            // routes.
            main.navController.currentBackStack.map { it.route?.trimStart('/') }.takeIf { it.lastOrNull() == "app_settings" }
        }
        // The link places app_settings directly above settings.
        assertEquals(listOf("settings", "app_settings"), routes.takeLast(2))
    }
}
