/*
 * Drives the bills flow from a logged-in dashboard to a shown PDF, one activity at a time.
 * Robolectric records started activities instead of launching them, so each step reads the Intent
 * the previous activity recorded and builds the next activity from it: DashboardActivity, then
 * InvoicesActivity, then InvoicePdfActivity. Contract C-9001 is selected first, and the
 * dashboard's postpaid flag must be true before the drawer entry is fired.
 */
package de.talvovio.meincongstar.features.invoices

import android.content.Intent
import android.view.View
import com.joanzapata.pdfview.PDFView
import com.google.android.material.navigation.NavigationView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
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

/**
 * The legacy drawer's bills entry opens InvoicesActivity, which gets its presenter from its own
 * Dagger 1 graph (InvoicesActivityModule on the root's bridge) and lists the monthly bills of the
 * selected postpaid contract, newest first; a row opens InvoicePdfActivity, which shows its PDF.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        /**
         * Runs once after every test of the class; clearing the Injector after StandIn stops means
         * a later class starts with a cleared injector.
         */
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawersBillsEntryListsTheContractsBills() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val login = Intent(app, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, login).setup().get()
        // takeIf { it } turns false into null, so waitFor keeps polling until postPaid is actually
        // true rather than merely set.
        waitFor { dashboard.navigationViewModel.postPaid.value?.takeIf { it } }

        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        dashboard.findViewById<NavigationView>(R.id.navigation_drawer)!!.menu.performIdentifierAction(R.id.drawer_item_bills, 0)
        val next = waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(InvoicesActivity::class.java.name, next.component?.className)

        val invoices = Robolectric.buildActivity(InvoicesActivity::class.java, next).setup().get()
        // The pattern picks periods such as 01.2025 out of every text on screen; polling stops
        // once at least two appear, and the next line requires exactly those two, newest first.
        val periods = waitFor { texts(invoices.window.decorView).filter { it.matches(Regex("\\d\\d\\.\\d{4}")) }.takeIf { it.size >= 2 } }
        assertEquals(listOf("01.2025", "12.2024"), periods)
        assertTrue(!invoices.isFinishing)

        // Opening a row shows that invoice's PDF, which the stand-in serves, in InvoicePdfActivity.
        views(invoices.window.decorView).filterIsInstance<InvoiceItemView>().first { "01.2025" in texts(it) }.performClick()
        val open = waitFor { shadowOf(invoices).nextStartedActivity }
        assertEquals(InvoicePdfActivity::class.java.name, open.component?.className)
        val pdf = Robolectric.buildActivity(InvoicePdfActivity::class.java, open).setup().get()
        val view = pdf.findViewById<PDFView>(R.id.pdf_view_invoice)!!
        // A file is accepted only once the view is also visible.
        val file = waitFor { view.file?.takeIf { view.visibility == View.VISIBLE } }
        // ISO-8859-1 maps each byte to one character, so the binary PDF reads without decoding
        // errors; the check wants the %PDF header and the invoice number R-2025-0002.
        assertTrue(file.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "R-2025-0002" in it })
        assertTrue(view.pageCount >= 1)
    }
}
