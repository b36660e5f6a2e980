/*
 * Checks that SimAccessCredentialsPresenterImpl, once attached, shows the loaded contract's
 * number, PIN and PUK and ends with the progress turned off. The test builds the data path by
 * hand. It logs in on StandIn and wires the DAO implementations into LoadDataProcessorImpl and
 * MarsCustomerModel. It loads the customer and only then attaches the presenter to a recording
 * view. That view is a reflection proxy that keeps the last first argument each view method
 * received, keyed by method name, so the assertions read what the presenter last pushed.
 */
package de.talvovio.meincongstar.features.simaccesscredentials

import android.os.Looper
import com.f2prateek.rx.preferences.RxSharedPreferences
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.bankaccount.BankAccountDaoImpl
import de.talvovio.meincongstar.features.contracts.ContractDaoImpl
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDaoImpl
import de.talvovio.meincongstar.features.main.CustomerDaoImpl
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl
import de.talvovio.meincongstar.features.main.MarsCustomerModel
import de.talvovio.meincongstar.features.main.PhoneDaoImpl
import de.talvovio.meincongstar.features.options.AvailableOptionDaoImpl
import de.talvovio.meincongstar.features.options.BookedOptionDaoImpl
import de.talvovio.meincongstar.features.options.FootnoteDaoImpl
import de.talvovio.meincongstar.features.options.InfoTextContentDaoImpl
import de.talvovio.meincongstar.features.options.OptionDaoImpl
import de.talvovio.meincongstar.features.options.OptionGroupContentDaoImpl
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.testing.StandIn
import java.lang.reflect.Proxy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older PIN/PUK screen's logic (SimAccessCredentialsActivity's Dagger 1 graph needs the
 * older root modules, out): its presenter shows the loaded contract's number and the PIN and PUK
 * the stand-in answers for it (v12/simaccesscredentials), and hides the progress.
 */
@RunWith(RobolectricTestRunner::class)
class SimAccessCredentialsPresenterTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun showsNumberPinAndPuk() {
        // The login must succeed before any loading; otherwise the test stops here.
        assertTrue(StandIn.logIn())
        // Every call on this tracking proxy returns null, so tracking does nothing here.
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewAndEventTracking::class.java)) { _, _, _ -> null } as ViewAndEventTracking
        val prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("sim-access-test", 0))
        // The same DAO instances go to both the processor and the customer model below.
        val contracts = ContractDaoImpl(); val available = AvailableOptionDaoImpl(); val booked = BookedOptionDaoImpl()
        val options = OptionDaoImpl(); val services = ServiceDaoImpl(); val customers = CustomerDaoImpl()
        val bankAccounts = BankAccountDaoImpl(); val groups = OptionGroupContentDaoImpl(); val infoTexts = InfoTextContentDaoImpl()
        val processor = LoadDataProcessorImpl(prefs.getString("contractId"), contracts, available, booked, options, services,
            customers, PhoneDaoImpl(), bankAccounts, FootnoteDaoImpl(), groups, infoTexts, StringHasher(), tracking)
        val service = Injector.get().get<MarsService>()
        val customerModel = MarsCustomerModel(service, contracts, available, booked, options, services, customers,
            bankAccounts, groups, infoTexts, tracking, processor, prefs.getBoolean("forceLoad"))
        // Blocks until the customer load completes, so the presenter starts with a loaded
        // contract.
        StandIn.await { customerModel.loadCustomer().await() }

        val shown = mutableMapOf<String, Any?>()
        // Each view call stores its first argument under the method's name, or null for calls
        // without arguments; a later call to the same method overwrites it.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SimAccessCredentialsView::class.java)) { _, m, args ->
            shown[m.name] = args?.get(0); null
        } as SimAccessCredentialsView
        val presenter = SimAccessCredentialsPresenterImpl(MarsSimAccessCredentialsModel(service), customerModel)
        presenter.attach(view)
        // The loop waits until showPuk and showMsisdn have values and showProgress last received
        // false. A missing showProgress (null) also keeps it waiting. Each pass runs the main
        // looper's pending work and sleeps 20 ms for background threads. After 60 s, check throws
        // with the recorded map.
        val end = System.currentTimeMillis() + 60_000
        while (shown["showPuk"] == null || shown["showMsisdn"] == null || shown["showProgress"] != false) {
            check(System.currentTimeMillis() < end) { shown.toString() }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        presenter.detach()
        assertEquals("0151 2345678", shown["showMsisdn"])
        assertEquals("4821", shown["showPin"])
        assertEquals("73019264", shown["showPuk"])
        // The presenter must never have called showErrorDialog.
        assertTrue(shown.toString(), "showErrorDialog" !in shown)
    }
}
