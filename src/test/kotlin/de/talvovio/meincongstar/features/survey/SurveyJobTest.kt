/*
 * Two tests drive the survey flow through MedalliaDigital.Console, Firebase remote config defaults
 * and SystemDataStore's tracking consent. Each test adds a Console rule linking an intercept, a
 * form, a parameter and a value. It sets the "featureSurveyEnabled" flag through defaults, sets
 * the consent and opens a route. It then expects the "survey_invite" route, followed by the
 * Console's record of forms and intercept actions. idleUntil drives the main looper while the
 * survey SDK works in the background.
 */
package de.talvovio.meincongstar.features.survey

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.medallia.digital.mobilesdk.MDInterceptActionType
import com.medallia.digital.mobilesdk.MedalliaDigital
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import obfuscated.NotificationHandler
import obfuscated.SurveyRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SurveyInitializer starts the survey SDK once the tracking consent and the remote flag allow
 * it; a tracked screen that the console's intercept targets opens the "survey_invite" sheet, and
 * taking part opens the intercept's form; the sent form is thanked for.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * Polls for up to 20 s, advancing the main looper clock 20 ms and sleeping 20 ms per pass. It
     * returns the condition's final value, so false means it never held within the window.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun aTargetedScreenShowsTheInviteOnlyWithConsentAndTakingPartOpensTheForm() {
        MedalliaDigital.Console.rules += MedalliaDigital.Rule("INT-1", "FORM-1", "content_group_1", "hilfe-und-service")
        // Setting the default alone is not enough: refreshAllValues makes RemoteConfig read the
        // new flag value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("featureSurveyEnabled" to true))
        Injector.get().get<RemoteConfig>().refreshAllValues()
        val store = Injector.get().get<SystemDataStore>()
        // Consent starts off, so the first visit must not reach the SDK.
        store.privacyTrackingEnabled.value = false

        val screen = RouteScreen("C-9002", "service")
        screen.texts { "Service-Hotline" in it }
        // With consent off, content_group_1 must not reach the SDK's custom parameters; this check
        // spends the full 20 s window.
        assertFalse(idleUntil { "content_group_1" in MedalliaDigital.customParameters })
        assertEquals("service", screen.route)

        // Turning consent on must let MedalliaInitializer report the survey as available.
        store.privacyTrackingEnabled.value = true
        assertTrue(idleUntil { Injector.get().get<MedalliaInitializer>().surveyAvailable.value })
        // The first visit came before the SDK started, so "service" is opened again to be tracked
        // anew.
        screen.activity.navController.navigate("service")
        val texts = screen.texts { "Deine Meinung zählt" in it }
        assertEquals(texts.toString(), "survey_invite", screen.route)

        // Taking part shows FORM-1 and records INT-1 as accepted. It also clears the repository's
        // survey state and returns to "service".
        screen.click("survey provide feedback button")
        assertEquals(listOf("FORM-1"), MedalliaDigital.Console.shownForms)
        assertEquals(listOf("INT-1" to MDInterceptActionType.accepted), MedalliaDigital.Console.interceptActions)
        assertNull(Injector.get().get<SurveyRepository>().surveyState.value)
        assertEquals("service", screen.route)

        // Submitting the form must make NotificationHandler hold the thank-you message.
        MedalliaDigital.Console.submit("FORM-1")
        val thanks = Injector.get().get<NotificationHandler>().notification.value
        assertEquals(R.string.feedback_show_survey_thank_you_message, thanks?.messageResId)
    }

    @Test
    fun decliningTheInviteAnswersTheInterceptWithoutAForm() {
        MedalliaDigital.Console.rules += MedalliaDigital.Rule("INT-2", "FORM-2", "content_group_2", "rechtliches")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("featureSurveyEnabled" to true))
        Injector.get().get<RemoteConfig>().refreshAllValues()
        // Here consent and flag are set before any screen opens, so the first visit to "legal"
        // brings the invite.
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = true
        assertTrue(idleUntil { Injector.get().get<MedalliaInitializer>().surveyAvailable.value })

        val screen = RouteScreen("C-9002", "legal")
        val texts = screen.texts { "Deine Meinung zählt" in it }
        assertEquals(texts.toString(), "survey_invite", screen.route)
        // Declining records INT-2 as declined, shows no FORM-2 and returns to "legal".
        screen.click("survey decline button")
        assertTrue(("INT-2" to MDInterceptActionType.declined) in MedalliaDigital.Console.interceptActions)
        assertFalse("FORM-2" in MedalliaDigital.Console.shownForms)
        assertEquals("legal", screen.route)
    }
}
