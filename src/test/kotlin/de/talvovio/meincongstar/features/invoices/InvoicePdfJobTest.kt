package de.talvovio.meincongstar.features.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import com.joanzapata.pdfview.PDFView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 13, the invoice PDF: logged in, an invoice of the stand-in's list is opened the way the invoice
 * list sends it (an Intent with the "invoice" extra); the screen shows the PDF the stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicePdfJobTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() = StandIn.stop()
    }

    @Ignore("InvoicePdfActivity's Dagger 1 graph lacks TalvovioToast, ConnectivityManager and MarsAPI until UiModule/ApiModule join TalvovioModule's includes")
    @Test
    fun anInvoiceOfTheListOpensItsPdf() {
        assertTrue(StandIn.logIn())
        val service = Injector.get().get<MarsService>()
        val invoice = StandIn.await { MarsInvoicesModel(service).loadInvoices(InvoiceRequest.MONTHLY).toBlocking().first() }
            .first { it.number == "R-2025-0001" }
        val intent = Intent(Intent.ACTION_VIEW).setClassName("de.talvovio.meincongstar", InvoicePdfActivity::class.java.name)
            .putExtra("invoice", invoice)
        val activity = Robolectric.buildActivity(InvoicePdfActivity::class.java, intent).setup().get()
        val view = activity.findViewById<PDFView>(R.id.pdf_view_invoice)!!
        val end = System.currentTimeMillis() + 10_000
        while (view.file == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(view.file!!.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "R-2025-0001" in it })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(invoice.period, activity.supportActionBar?.title)
    }
}
