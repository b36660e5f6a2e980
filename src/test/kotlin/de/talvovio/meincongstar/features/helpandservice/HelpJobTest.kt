package de.talvovio.meincongstar.features.helpandservice

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyPolicyModel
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
 * The privacy policy that the privacy screen shows, loaded from the app's start through the app's
 * PrivacyPolicyModel against the stand-in (the service and privacy screens are not in the build yet,
 * see notes/help.md): the backend's link markers become the link-icon anchor or go.
 */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    @Test
    fun privacyPolicyLoadsWithLinkMarkersReplaced() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val policy = StandIn.await { Injector.get().get<PrivacyPolicyModel>().getPrivacyPolicy() }
        assertTrue(policy, policy.startsWith("<h2>Datenschutzhinweise</h2>"))
        assertTrue(policy, "Datenschutzseite</a> (<a href=\"onlyShowLinkIcon\"></>).</p>" !in policy)
        assertTrue(policy, "Datenschutzseite</a> <a href=\"onlyShowLinkIcon\"></>.</p>" in policy)
        assertTrue(policy, "Datenschutzbeauftragter.</p>" in policy)
        assertEquals(policy, -1, policy.indexOf("{{external-link}}"))
    }
}
