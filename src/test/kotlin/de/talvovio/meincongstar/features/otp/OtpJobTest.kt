package de.talvovio.meincongstar.features.otp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataScreen
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpBottomSheetScreen
import de.talvovio.meincongstar.features.profile.ProfileScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * OTP: the profile's customer card opens the "otp_bottom_sheet" route (OtpInitializer); its
 * request step has the stand-in issue a code to the contract's number, the code entry refuses a
 * wrong code (and keeps its button off while the code is incomplete), and the issued code is
 * accepted: the sheet hands it back, and the profile opens the contact data change.
 */
@RunWith(RobolectricTestRunner::class)
class OtpJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private lateinit var activity: MainActivity

    // The code entry's cursor blinks for ever: frames come only as the test moves the clock on.
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)
    @After fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runCatching { probe() }.getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tagged(tag: String) = waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }!!

    private fun tap(tag: String) = generateSequence(tagged(tag)) { it.parent }
        .firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()

    private fun type(code: String) = tagged("validate otp input field").config[SemanticsActions.SetText].action!!(AnnotatedString(code))

    @Test
    fun theCustomerCardAsksForACodeThatTheStandInIssuesAndChecks() {
        assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9101"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val top = { activity.navController.currentBackStack.lastOrNull()?.screen?.value }
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        // The contract details and the customer, as the contract selection and the profile load them.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9101", 0) }
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }
        activity.navController.navigate("profile")
        waitFor { top() as? ProfileScreen }!!
        // The sheet reads the contract's number once when it opens: it must stand in the flows by then.
        waitFor { Injector.get().get<SelectedContractRepository>().observeContract().value?.msisdn }!!
        waitFor { Injector.get().get<CustomerRepository>().observeCustomer().value }!!
        tap("customer card")
        assertNotNull(waitFor { top() as? OtpBottomSheetScreen })

        tap("otp request button")
        val code = waitFor { StandIn.backend!!.data.issuedCode("jonas.keller") }!!
        tagged("validate otp input field")
        val wrong = if (code == "123456") "654321" else "123456"

        // An incomplete code keeps the button off; a wrong one is refused under the field.
        type(code.take(3))
        fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)
        assertNotNull(waitFor { tagged("confirmation code continue button").takeIf { n -> subtree(n).any { SemanticsProperties.Disabled in it.config } } })
        type(wrong)
        tagged("validate otp error message")

        // The issued code is accepted: the sheet hands it back, and the profile opens its target.
        type(code)
        assertNotNull(waitFor { top() as? ChangeContactDataScreen })
    }
}
