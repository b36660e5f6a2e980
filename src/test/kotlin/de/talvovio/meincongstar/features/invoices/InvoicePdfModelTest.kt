package de.talvovio.meincongstar.features.invoices

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The bills through the "bills" route on MainActivity (as the contract screen and the
 * dashboard's bills card open it): the customer's bills by month, one opened as a PDF. Then the
 * older invoices' models, as InvoicesActivityModule/InvoicePdfActivityModule build them: the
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

    @Test
    fun billsRouteListsTheBillsByMonthAndOpensOneAsPdf() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9001"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("bills", Bundle())

        // Newest month first, both closed: the customer's two months, not another customer's bill.
        val months = waitFor { texts(activity).takeIf { "Februar" in it && "Januar" in it } }
        assertTrue(months.toString(), "Rechnungen" in months && months.indexOf("Februar") < months.indexOf("Januar"))
        assertTrue(months.none { "Rechnung" in it && it.endsWith(".pdf") })

        // Opened, February shows its invoice (name made a .pdf, amount) and its itemized statement.
        click(activity, "month_headline 2025 Februar")
        val rows = waitFor { texts(activity).takeIf { "Rechnung 01.2025.pdf" in it } }
        assertTrue(rows.toString(), "21.49 \u20ac" in rows && activity.getString(de.talvovio.meincongstar.R.string.bills_show_evn) in rows)
        assertTrue(rows.toString(), "Rechnung 12.2024.pdf" !in rows)

        // Tapping the invoice downloads its PDF and hands it to a viewer through the FileProvider.
        val application = RuntimeEnvironment.getApplication()
        click(activity, "bill_view_row_item_name 2025 Februar 0")
        val viewer = waitFor { shadowOf(application).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals("de.talvovio.meincongstar.fileprovider", viewer.data!!.authority)
        val pdf = File(application.cacheDir, "Download/Rechnung 01.2025.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "R-2025-0002" in pdf)
    }

    private fun roots(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(activity: MainActivity): List<String> = roots(activity.window.decorView).flatMap(::all)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the node tagged [tag], or the clickable node around it. */
    private fun click(activity: MainActivity, tag: String) {
        var node: SemanticsNode? = waitFor { roots(activity.window.decorView).flatMap(::all).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }
}
