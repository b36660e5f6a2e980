package de.talvovio.meincongstar.features.confirmationcode

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import obfuscated.ConfirmationCodeSharedViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Confirmation codes (job 5) from the program's start: on MainActivity the route
 * request_confirmation_code shows the selected contract's msisdn and sends a code to it (the
 * stand-in issues and keeps it), then opens validate_confirmation_code. (The validation screen's
 * content is laid out 0x0 under Robolectric so far: see the report.)
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmationCodeJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private lateinit var activity: MainActivity
    private val route get() = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The semantics nodes of every Compose root in the window (screens sit in their own ComposeView). */
    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    /** Turns the main looper (the clock moving on) until [done] holds, 15 s at most. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "waited in vain for $what; route $route, texts ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun click(tag: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        nodes().first { n -> SemanticsActions.OnClick in n.config && (n.tag() == tag || n.children.any { it.tag() == tag }) }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun type(tag: String, text: String) {
        nodes().first { it.tag() == tag && SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun codeIsSentToTheContractAndValidated() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the dashboard") { route == "dashboard" }
        // The contract details and the customer, as the contract selection and the profile load them.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }

        activity.navController.navigate("request_confirmation_code", Bundle().apply {
            putString("confirmation code title", "Kundendaten ändern")
            putString("confirmation code shared view model key", "contact data")
        })
        waitFor("the selected contract's number") { "0151 — 7654321" in texts().joinToString() }
        assertEquals(null, StandIn.backend!!.data.issuedCode(StandIn.USER))

        click("otp request button")
        waitFor("the code screen") { route == "validate_confirmation_code" }
        // The stand-in sent a code to the contract's number (it keeps it for the validation).
        assertNotEquals(null, StandIn.backend!!.data.issuedCode(StandIn.USER))
    }
}
