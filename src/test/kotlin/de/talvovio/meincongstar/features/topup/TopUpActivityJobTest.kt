package de.talvovio.meincongstar.features.topup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.databinding.TopUpAddBankAccountBinding
import de.talvovio.meincongstar.databinding.TopupBinding
import de.talvovio.meincongstar.databinding.TopupCashcodeBinding
import de.talvovio.meincongstar.databinding.TopupConfirmBinding
import de.talvovio.meincongstar.databinding.TopupDirectDebitBinding
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeActivity
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmActivity
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitActivity
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Top-up through the activities: the drawer's top-up entry of a prepaid contract with a bank account
 * (seed: greta.kranz, C-7C01, 2.50 EUR) opens TopUpActivity; direct debit asks the stand-in for the
 * top-up status and opens the amounts, 15 EUR opens the confirmation, whose confirm charges the
 * stand-in's balance and opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() { StandIn.stop(); Injector.clearAll() }
    }

    private fun balance() = StandIn.backend!!.data.list("balances").first { it["contractId"].asString == "C-7C01" }["amount"].asString.toBigDecimal()

    private fun next(from: Activity, expected: Class<out Activity>): Intent {
        val intent = waitFor({ "no start of ${expected.simpleName}" }) { shadowOf(from).nextStartedActivity }
        assertEquals(expected.name, intent.component?.className)
        return intent
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
    }

    @Test
    fun theDrawerEntryTopsUpByDirectDebitThroughTheActivities() {
        assertTrue(StandIn.logIn("greta.kranz", "Kette#2024"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7C01", 0) }
        val app = RuntimeEnvironment.getApplication()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_drawer)!!.menu
        waitFor { menu.findItem(R.id.drawer_item_topup).isVisible.takeIf { it } }
        menu.performIdentifierAction(R.id.drawer_item_topup, 0)

        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, next(dashboard, TopUpActivity::class.java)).setup().get()
        tap(DataBindingUtil.getBinding<TopupBinding>(topUp.findViewById(R.id.topup_view)!!)!!.directDebitLayout)

        val directDebit = Robolectric.buildActivity(TopUpDirectDebitActivity::class.java, next(topUp, TopUpDirectDebitActivity::class.java)).setup().get()
        val amounts = DataBindingUtil.getBinding<TopupDirectDebitBinding>(directDebit.findViewById<View>(android.R.id.content)!!.let { (it as android.view.ViewGroup).getChildAt(0) })!!
        waitFor { amounts.viewModel!!.contentVisible.value?.takeIf { it } }
        tap(amounts.firstButton)

        val confirmIntent = next(directDebit, TopUpConfirmActivity::class.java)
        assertEquals("15", confirmIntent.getStringExtra("TopUpAmount"))
        val confirm = Robolectric.buildActivity(TopUpConfirmActivity::class.java, confirmIntent).setup().get()
        val confirmBinding = DataBindingUtil.getBinding<TopupConfirmBinding>((confirm.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        // The customer's stored account is shown before the charge.
        waitFor { confirmBinding.bicText.text.toString().takeIf { it == "DE02120300000000202051" } }
        tap(confirmBinding.confirmButton)

        val success = Robolectric.buildActivity(TopUpSuccessActivity::class.java, next(confirm, TopUpSuccessActivity::class.java)).setup().get()
        assertEquals("2.50".toBigDecimal() + "15.00".toBigDecimal(), balance())
        assertTrue(confirm.isFinishing)
        assertTrue(success.findViewById<TextView>(R.id.topup_description)!!.text.contains("15"))
    }

    /**
     * Without a stored bank account (seed: lara.fink, C-9901, 1.20 EUR) the status check sends direct
     * debit to the bank account step: a foreign IBAN is refused in the form, a German one with a wrong
     * check number by the stand-in; the right one, with the SEPA mandate accepted, goes on to the
     * confirmation, whose confirm charges the stand-in's balance from that account.
     */
    @Test
    fun withoutABankAccountDirectDebitTakesANewCheckedAccountToTheTopUp() {
        assertTrue(StandIn.logIn("lara.fink", "Bach#2024"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9901", 0) }
        val app = RuntimeEnvironment.getApplication()
        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, Intent(app, TopUpActivity::class.java)).setup().get()
        tap(DataBindingUtil.getBinding<TopupBinding>(topUp.findViewById(R.id.topup_view)!!)!!.directDebitLayout)

        val addAccount = Robolectric.buildActivity(TopUpAddBankAccountActivity::class.java, next(topUp, TopUpAddBankAccountActivity::class.java)).setup().get()
        val form = DataBindingUtil.getBinding<TopUpAddBankAccountBinding>((addAccount.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        form.termsCheckBox.isChecked = true
        form.ibanInput.setText("AT611904300234573201")
        tap(form.submitButton)
        assertEquals(app.getString(R.string.bank_account_error_foreign_iban), form.ibanInputLayout.error?.toString())

        form.ibanInput.setText("DE00120300001234567890")
        tap(form.submitButton)
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNull(form.ibanInputLayout.error)
        assertNull(shadowOf(addAccount).nextStartedActivity)
        ShadowDialog.getLatestDialog()!!.dismiss()

        form.ibanInput.setText("DE45120300001234567890")
        tap(form.submitButton)
        val confirmIntent = next(addAccount, TopUpConfirmActivity::class.java)
        val confirm = Robolectric.buildActivity(TopUpConfirmActivity::class.java, confirmIntent).setup().get()
        val confirmBinding = DataBindingUtil.getBinding<TopupConfirmBinding>((confirm.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        waitFor { confirmBinding.bicText.text.toString().takeIf { it == "DE45120300001234567890" } }
        tap(confirmBinding.confirmButton)
        next(confirm, TopUpSuccessActivity::class.java)
        assertEquals("1.20".toBigDecimal() + "15.00".toBigDecimal(), StandIn.backend!!.data.list("balances").first { it["contractId"].asString == "C-9901" }["amount"].asString.toBigDecimal())
    }

    /**
     * Without the remote flag (the stand-in's default) the caller's fallback shows the cash code, and
     * so does the flag: the option opens TopUpCashCodeActivity, whose view is bound to the activity: the
     * submit shows once the code has its 13 digits; a code the stand-in knows as used is refused
     * (its message at the code input, balance unchanged), an unused one tops up the balance by its
     * value (seed: 4713100000023 used, 4713100000015 15.00 EUR).
     */
    @Test
    fun aCashCodeTopsUpTheBalanceThroughTheCashCodeActivity() {
        assertTrue(StandIn.logIn("greta.kranz", "Kette#2024"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7C01", 0) }
        val app = RuntimeEnvironment.getApplication()
        // Without the remote flag the caller's fallback (true) applies.
        val withoutFlag = Robolectric.buildActivity(TopUpActivity::class.java, Intent(app, TopUpActivity::class.java)).setup().get()
        tap(DataBindingUtil.getBinding<TopupBinding>(withoutFlag.findViewById(R.id.topup_view)!!)!!.cashCodeLayout)
        next(withoutFlag, TopUpCashCodeActivity::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("showTopUpCashCode" to true))
        Injector.get().get<RemoteConfig>().refreshAllValues()
        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, Intent(app, TopUpActivity::class.java)).setup().get()
        tap(DataBindingUtil.getBinding<TopupBinding>(topUp.findViewById(R.id.topup_view)!!)!!.cashCodeLayout)

        val cashCode = Robolectric.buildActivity(TopUpCashCodeActivity::class.java, next(topUp, TopUpCashCodeActivity::class.java)).setup().get()
        val form = DataBindingUtil.getBinding<TopupCashcodeBinding>(cashCode.findViewById<android.view.ViewGroup>(R.id.top_up_cash_code_view)!!.getChildAt(0))!!
        val before = balance()
        form.cashCodeInput.setText("471310000002")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, form.submitButton.visibility)

        form.cashCodeInput.setText("4713100000023")
        tap(form.submitButton)
        waitFor { form.cashCodeInputLayout.error?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(before, balance())

        form.cashCodeInput.setText("4713100000015")
        tap(form.submitButton)
        // After the redeem the view goes to the routes "topup", "topup_success"; the app's MainActivity
        // shows the success page, whose button closes it back to "topup".
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val route = { main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/') }
        waitFor({ "no success page, route ${route()}" }) {
            main.window.decorView.rootView.let { measure(it) }
            main.findViewById<TextView>(R.id.topup_subline)?.takeIf { route() == "topup_success" }
        }
        assertEquals(before + "15.00".toBigDecimal(), balance())
        // The screen's toolbar gets its title and close icon when it shows.
        val toolbar = main.findViewById<Toolbar>(R.id.success_toolbar)!!
        assertEquals(main.getString(R.string.top_up_cash_code_title), toolbar.title?.toString())
        assertNotNull(toolbar.navigationIcon)
        assertEquals(main.getString(R.string.topup_success_subline_without_amount), main.findViewById<TextView>(R.id.topup_subline)!!.text.toString())
        assertEquals(main.getString(R.string.topup_success_description_without_amount), main.findViewById<TextView>(R.id.topup_description)!!.text.toString())
        tap(main.findViewById(R.id.close)!!)
        waitFor({ "success page not closed, route ${route()}" }) { route().takeIf { it == "topup" } }
    }

    /** Lays out the Compose roots under [view], so the routes' AndroidViews stand in the view tree. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        (view as? androidx.compose.ui.platform.ViewRootForTest)?.measureAndLayoutForTest()
        (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { measure(g.getChildAt(it)) } }
    }
}
