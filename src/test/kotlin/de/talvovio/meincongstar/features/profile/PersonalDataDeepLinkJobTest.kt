package de.talvovio.meincongstar.features.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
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
 * Job 20: the links to my data, customer data and the bank account (ProfileInitializer registers
 * MYDATA, CUSTOMERDATA and BANKACCOUNT) open the profile route, which holds those data now.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataDeepLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theMyDataCustomerDataAndBankAccountLinksOpenTheProfile() {
        assertTrue(StandIn.logIn())
        for (type in listOf("MYDATA", "CUSTOMERDATA", "BANKACCOUNT")) {
            Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=$type"))
            val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
            val end = System.currentTimeMillis() + 60_000
            while (main.navController.currentBackStack.lastOrNull()?.screen?.value !is ProfileScreen && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertEquals(type, "profile", main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        }
    }
}
