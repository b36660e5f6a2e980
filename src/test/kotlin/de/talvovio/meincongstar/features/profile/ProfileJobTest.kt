package de.talvovio.meincongstar.features.profile

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountScreen
import de.talvovio.meincongstar.features.legipin.LegiPinRepository
import de.talvovio.meincongstar.features.legipin.LegiPinScreen
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.ConfirmationCodeSharedViewModel
import org.junit.AfterClass
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Personal data: logged in, the "profile" route that ProfileInitializer registers shows the
 * customer's data and the Legi PIN (masked until shown) from the stand-in, and its hint starts the
 * e-mail verification, which the stand-in keeps. The "change_bank_account" route that ChangeBankAccountInitializer
 * registers opens its screen on MainActivity; its done action refuses a foreign IBAN by the app's
 * rule, and sends a German one, which the stand-in keeps as the customer's bank account. The Legi PIN
 * card's edit action opens "legi_pin" (LegipinInitializer), which shows the PIN and changes it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theBankAccountRouteRefusesAForeignIbanAndTheStandInKeepsTheNewAccount() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        activity.navController.navigate("change_bank_account")
        val screen = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ChangeBankAccountScreen }!!
        // The screen shows its done action in the toolbar once it is shown.
        waitFor { screen.getToolbar().menu.findItem(R.id.action_edit_bank_account_done) }
        val done = { screen.getToolbar().menu.performIdentifierAction(R.id.action_edit_bank_account_done, 0) }
        val accounts = Injector.get().get<PaymentAccountRepository>()

        // A foreign IBAN fails the app's rule: the field shows the rule's text and nothing is sent.
        screen.viewModel.ibanInput.value = "AT61 1904 3002 3457 3201"
        screen.viewModel.sepaAccepted.value = true
        assertTrue(done())
        waitFor { screen.viewModel.validator.errors.value?.takeIf { it.isNotEmpty() } }
        val foreign = activity.getString(R.string.bank_account_error_foreign_iban)
        assertTrue(screen.viewModel.validator.errors.value.orEmpty().any { it.message.toString() == foreign })
        assertEquals("DE89370400440532013000", StandIn.await { accounts.getPaymentInformation() }.bankAccount.iban)

        // A German IBAN is validated by the stand-in, stored with the bank's BIC, and the screen closes.
        screen.viewModel.ibanInput.value = "DE02 1203 0000 0000 2020 51"
        done()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it != "change_bank_account" } }
        val account = StandIn.await { accounts.getPaymentInformation() }.bankAccount
        assertEquals("DE02120300000000202051", account.iban)
        assertEquals("BYLADEM1001", account.bic)
    }

    @Test
    fun theProfileRouteShowsTheCustomersDataAndStartsTheMailVerification() {
        assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9101"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        activity.navController.navigate("profile")
        val profile = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ProfileScreen }
        assertNotNull(profile)
        // The code sheet's result model is kept under the screen's tag; another tag has its own.
        assertNotSame(profile!!.otpViewModel.value, profile.createViewModel(ConfirmationCodeSharedViewModel::class, "book sim card").value)

        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        fun all() = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The node with the tag, or the nearest one around it that is clickable (a button tags its text).
        // The theme's debouncer drops a tap within 500 ms of the last one, so the clock moves on first.
        fun tap(tag: String) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)).let { generateSequence(all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { it.parent }
            .firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke() }

        // The customer, the masked Legi PIN and the hint of the unverified address each load on their own.
        val necessary = activity.getString(R.string.profile_mail_verification_necessary_title)
        assertNotNull(texts().toString(), waitFor { texts().takeIf { t ->
            "Jonas Keller" in t && necessary in t && t.any { it.contains("\u2022\u2022\u2022\u2022\u2022") } } })
        tap("legi pin card show pin button")
        assertNotNull(texts().toString(), waitFor { texts().takeIf { "73105" in it } })

        // The hint's button asks the stand-in to verify the address.
        val sent = activity.getString(R.string.profile_mail_verification_sent_title)
        tap("hint button")
        assertNotNull(texts().toString(), waitFor { texts().takeIf { sent in it } })
        val customer = StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }
        assertEquals(MailVerificationState.PENDING, customer.mailVerificationState)

        // The Legi PIN card's edit action opens legi_pin with the stand-in's PIN; a new PIN is saved there.
        tap("legi pin card")
        val legiPin = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? LegiPinScreen }!!
        assertNotNull(waitFor { legiPin.binding.legiPinValue.text.toString().takeIf { it == "73105" } })
        // The customer's data is not locked, so the edit action shows its enabled icon.
        val edit = legiPin.getToolbar().menu.findItem(R.id.action_edit_legi_pin)!!
        assertEquals(R.drawable.ic_mode_edit_enabled, shadowOf(edit.icon!!).createdFromResId)
        assertTrue(legiPin.getToolbar().menu.performIdentifierAction(R.id.action_edit_legi_pin, 0))
        waitFor { legiPin.binding.legiPinNewPin.takeIf { it.visibility == View.VISIBLE } }!!.setText("2580")
        assertTrue(legiPin.getToolbar().menu.performIdentifierAction(R.id.action_save_legi_pin, 0))
        assertNotNull(waitFor { legiPin.binding.legiPinValue.text.toString().takeIf { it == "2580" } })
        assertEquals("2580", StandIn.await { Injector.get().get<LegiPinRepository>().getLegiPin() }?.legiPin)
    }
}
