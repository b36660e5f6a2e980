package de.talvovio.meincongstar.features.changepassword

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Change password on the older ChangePasswordActivity, which MyDataActivity's "change
 * password" entry opens (drawer → Meine Daten): a new password that breaks the length rule is refused
 * at its field and nothing is sent; a valid one is sent with the old one, the stand-in keeps it, and
 * the screen closes with its success text for MyData.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); Injector.clearAll() }
    }

    private fun storedPassword() = StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString

    @Test
    fun myDataOpensItTheRulesAreCheckedAndTheStandInKeepsTheNewPassword() {
        assertTrue(StandIn.logIn())
        // The web login does not learn the user name; the classic login stores it so.
        Injector.get().get<AuthModel>().storeUserName(StandIn.USER)
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        // A phone without fingerprint: the app does not offer to keep the password under it.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_my_data)).setup().get()
        val title = app.getString(R.string.my_data_change_password_headline)
        val entry = waitFor { views(myData.window.decorView).firstOrNull { it is TextView && it.text.toString() == title } }
        (entry.parent as View).performClick()
        val next = waitFor { shadowOf(myData).nextStartedActivity }
        assertEquals(ChangePasswordActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, next).setup().get()
        activity.binding.oldPasswordInput.setText(StandIn.PASSWORD)
        activity.binding.newPasswordInput.setText("Kurz#1")
        activity.binding.submitButton.performClick()
        val tooShort = app.getString(R.string.change_password_too_short_or_long)
        waitFor { activity.binding.newPasswordInput.error?.toString()?.takeIf { it == tooShort } }
        assertEquals(StandIn.PASSWORD, storedPassword())

        activity.binding.newPasswordInput.setText("Sternenhimmel42!")
        activity.binding.submitButton.performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals("Sternenhimmel42!", storedPassword())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(R.string.change_password_change_success, shadowOf(activity).resultIntent.getIntExtra("res_id", 0))
    }
}
