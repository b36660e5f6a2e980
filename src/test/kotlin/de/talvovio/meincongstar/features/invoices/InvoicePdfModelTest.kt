package de.talvovio.meincongstar.features.invoices

import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest
import de.talvovio.meincongstar.features.invoices.mars.InvoiceType
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.util.FileCacheManager
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.injection.Injector
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older invoices' models, as InvoicesActivityModule/InvoicePdfActivityModule build them: the
 * logged-in customer's invoices from the stand-in, and one invoice's PDF written to the cache under
 * the name the model builds (then read from the cache, not the server).
 */
@RunWith(RobolectricTestRunner::class)
class InvoicePdfModelTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() = StandIn.stop()
    }

    @Test
    fun invoicePdfIsDownloadedOnceThenReadFromTheCache() {
        assertTrue(StandIn.logIn())
        val service = Injector.get().get<MarsService>()
        val invoices = StandIn.await { MarsInvoicesModel(service).loadInvoices(InvoiceRequest.MONTHLY).toBlocking().first() }
        val invoice = invoices.first { it.number == "R-2025-0001" }
        val pdfModel = MarsInvoicePdfModel(service, FileCacheManager(RuntimeEnvironment.getApplication()))
        val request = InvoicePdfRequest(InvoiceType.MONTHLY, invoice.id, invoice.period, invoice.number)

        val file = StandIn.await { pdfModel.loadPdf(request).toBlocking().first() }
        assertEquals("Rechnung_${invoice.period.replace(' ', '_')}_R-2025-0001.pdf", file.name)
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF") && "R-2025-0001" in file.readText(Charsets.ISO_8859_1))

        // The second load is the cached file: a changed amount on the stand-in does not reach it.
        StandIn.backend!!.data.array("invoices").map { it.asJsonObject }.first { it["number"].asString == "R-2025-0001" }.addProperty("amount", "99.99")
        val again = StandIn.await { pdfModel.loadPdf(request).toBlocking().first() }
        assertEquals(file, again)
        assertTrue("19.99" in again.readText(Charsets.ISO_8859_1) && "99.99" !in again.readText(Charsets.ISO_8859_1))
    }

    @Test
    fun anUnknownInvoiceGivesAnError_andEvnFilesAreNamedApart() {
        assertTrue(StandIn.logIn())
        val pdfModel = MarsInvoicePdfModel(Injector.get().get<MarsService>(), FileCacheManager(RuntimeEnvironment.getApplication()))
        val unknown = StandIn.await { runCatching { pdfModel.loadPdf(InvoicePdfRequest(InvoiceType.MONTHLY, 999_999L, "Mai 2025", "X")).toBlocking().first() } }
        assertTrue(unknown.isFailure)
        assertEquals("EVN_Mai_2025_X.pdf", pdfModel.buildFileName(InvoicePdfRequest(InvoiceType.EVN, 1L, "Mai 2025", "X")))
    }
}
