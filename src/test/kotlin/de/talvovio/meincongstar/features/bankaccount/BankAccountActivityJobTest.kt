package de.talvovio.meincongstar.features.bankaccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * My data's bank account entry opens BankAccountActivity, which shows the account the
 * stand-in keeps; its edit action opens ChangeBankAccountActivity, which sends the typed IBAN, and
 * the stand-in keeps it with the bank's BIC. A locked account offers no edit; its button opens the
 * contact page instead.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun myDataShowsTheStoredAccountAndTheChangeFormStoresTheNewIban() {
        assertTrue(StandIn.logIn("bea.konto", "Konto#2024"))
        // The contract selection is awaited so the screens below find a selected, loaded contract.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7O01", 0) }
        val app = RuntimeEnvironment.getApplication()
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_my_data)).setup().get()
        val title = app.getString(R.string.my_data_bank_account_headline)
        // waitFor retries until the lambda returns non-null. The click then goes to the title's
        // parent view, not to the text itself.
        val entry = waitFor { views(myData.window.decorView).firstOrNull { it is TextView && it.text.toString() == title } }
        (entry.parent as View).performClick()
        val opened = waitFor { shadowOf(myData).nextStartedActivity }
        assertEquals(BankAccountActivity::class.java.name, opened.component?.className)

        // The screen shows the stored account and, once it is loaded, offers the edit action.
        val bank = Robolectric.buildActivity(BankAccountActivity::class.java, opened).setup().get()
        // Waits until the stored IBAN and BIC both appear among the screen's texts.
        waitFor({ texts(bank.window.decorView) }) { texts(bank.window.decorView).takeIf { "DE89370400440532013000" in it && "COBADEFFXXX" in it } }
        // The menu is rebuilt on each try because the edit item only appears once the account has
        // loaded. findItem returns null until then, which keeps waitFor polling.
        val edit = waitFor { bank.invalidateOptionsMenu(); bank.binding.toolbar.menu.findItem(R.id.action_edit_bank_account) }
        assertTrue(bank.binding.toolbar.menu.performIdentifierAction(edit.itemId, 0))
        // The edit action starts the form for a result, so its intent is read from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val changeIntent = waitFor { shadowOf(bank).nextStartedActivityForResult }
        assertEquals(ChangeBankAccountActivity::class.java.name, changeIntent.intent.component?.className)

        // The typed IBAN with the accepted mandate is checked and stored; the form closes with RESULT_OK.
        val change = Robolectric.buildActivity(ChangeBankAccountActivity::class.java, changeIntent.intent).setup().get()
        // The IBAN is typed with spaces, while the check below expects the stored IBAN without
        // them.
        change.binding.tvBankAccountIban.setText("DE02 1203 0000 0000 2020 51")
        change.binding.agreementCheckBox.isChecked = true
        shadowOf(change).clickMenuItem(R.id.action_edit_bank_account_done)
        // takeIf turns false into null, so waitFor keeps polling until the form finishes.
        waitFor { change.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        val account = StandIn.await { Injector.get().get<PaymentAccountRepository>().getPaymentInformation() }.bankAccount
        assertEquals("DE02120300000000202051", account.iban)
        assertEquals("BYLADEM1001", account.bic)

        // The bank account screen hands the success on to My data and closes.
        shadowOf(bank).receiveResult(changeIntent.intent, Activity.RESULT_OK, null)
        // receiveResult hands the form's RESULT_OK to the bank account screen, which must then
        // finish with RESULT_OK of its own.
        assertTrue(bank.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bank).resultCode)
    }

    @Test
    fun aLockedAccountOffersNoEditAndItsButtonOpensTheContactPage() {
        assertTrue(StandIn.logIn("bea.gesperrt", "Konto#2025"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7O02", 0) }
        val app = RuntimeEnvironment.getApplication()
        val bank = Robolectric.buildActivity(BankAccountActivity::class.java, Intent(app, BankAccountActivity::class.java)).setup().get()
        waitFor { texts(bank.window.decorView).takeIf { "DE44500105175407324931" in it } }
        // The menu is rebuilt and the looper idled after the account shows, so a missing edit item
        // is not just a menu built before loading.
        bank.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bank.binding.toolbar.menu.findItem(R.id.action_edit_bank_account))

        bank.binding.actionButton.performClick()
        val page = waitFor { shadowOf(bank).nextStartedActivity }
        // The expected URI is built from the contact_url string with "app-Bankverbindung" filled
        // in, and the started intent must carry exactly that URI.
        assertEquals(Uri.parse(app.getString(R.string.contact_url, "app-Bankverbindung")), page.data)
    }
}
