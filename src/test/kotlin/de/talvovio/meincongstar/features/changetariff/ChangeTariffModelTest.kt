/*
 * Builds MarsChangeTariffModel by hand instead of taking it from the Injector. The same DAO
 * instances go into both LoadDataProcessorImpl and MarsCustomerModel, so the processor and the
 * customer model work on one set of stores. The steps run in a fixed order: log in to StandIn,
 * load the customer, fetch the change's data, request the product change, then fetch again. The
 * two fetches return different results, one before the request and one after it, so the second
 * fetch's result depends on the order having reached StandIn.
 */
package de.talvovio.meincongstar.features.changetariff

import com.f2prateek.rx.preferences.RxSharedPreferences
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.features.bankaccount.BankAccountDaoImpl
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest
import de.talvovio.meincongstar.features.contracts.ContractDaoImpl
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDaoImpl
import de.talvovio.meincongstar.features.main.CustomerDaoImpl
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl
import de.talvovio.meincongstar.features.main.MarsCustomerModel
import de.talvovio.meincongstar.features.main.PhoneDaoImpl
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository
import de.talvovio.meincongstar.features.options.AvailableOptionDaoImpl
import de.talvovio.meincongstar.features.options.BookedOptionDaoImpl
import de.talvovio.meincongstar.features.options.FootnoteDaoImpl
import de.talvovio.meincongstar.features.options.InfoTextContentDaoImpl
import de.talvovio.meincongstar.features.options.OptionDaoImpl
import de.talvovio.meincongstar.features.options.OptionGroupContentDaoImpl
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeAdapter
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.testing.StandIn
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rating.ProposeRatingModel
import retrofit2.Converter

/** The older tariff change's data: offers for the customer's contract, an order, then the running change. */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffModelTest {
    companion object {
        /**
         * StandIn is started once for the whole class and stopped after it, so the log-in inside
         * the test runs against an already started StandIn.
         */
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun loadOrderAndSeeTheRunningChange() {
        // assertTrue fails the test at once if the log-in returns false, before any model is
        // built.
        assertTrue(StandIn.logIn())
        // A dynamic proxy for ViewAndEventTracking whose handler returns null for every method
        // called on it, so tracking calls made by the models have no effect here.
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewAndEventTracking::class.java)) { _, _, _ -> null } as ViewAndEventTracking
        // Preferences come from a named SharedPreferences file of Robolectric's application, where
        // mode 0 is MODE_PRIVATE. The contractId, forceLoad and pending entries below are read
        // from this file.
        val prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("change-tariff-test", 0))
        // Each DAO is created once and handed to both the processor and the customer model, so
        // both work on the same instances.
        val contracts = ContractDaoImpl(); val available = AvailableOptionDaoImpl(); val booked = BookedOptionDaoImpl()
        val options = OptionDaoImpl(); val services = ServiceDaoImpl(); val customers = CustomerDaoImpl()
        val bankAccounts = BankAccountDaoImpl(); val groups = OptionGroupContentDaoImpl(); val infoTexts = InfoTextContentDaoImpl()
        val processor = LoadDataProcessorImpl(prefs.getString("contractId"), contracts, available, booked, options, services,
            customers, PhoneDaoImpl(), bankAccounts, FootnoteDaoImpl(), groups, infoTexts, StringHasher(), tracking)
        val customerModel = MarsCustomerModel(Injector.get().get<MarsService>(), contracts, available, booked, options, services,
            customers, bankAccounts, groups, infoTexts, tracking, processor, prefs.getBoolean("forceLoad"))
        // StandIn.await blocks until the customer load completes. The tariff model below is built
        // on customerModel, so the load has to finish first.
        StandIn.await { customerModel.loadCustomer().await() }
        // Converter { null } returns null for any value it is asked to convert.
        val model = MarsChangeTariffModel(Injector.get().get<MarsService>(), customerModel,
            ProposeRatingModel(Injector.get().get<SystemDataStore>()), Converter { null },
            prefs.getObject("pending", LocalDateTimeAdapter()), tracking, Injector.get().get<MessageBoardRepository>())

        // Each fetch waits at most 60 seconds. single() fails if the Observable emits no item or
        // more than one.
        val data = model.fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        assertTrue(data.tariffChangeAllowed)
        assertEquals("Allnet Flat M", data.currentContract.productName)
        // The current tariff, Allnet Flat M, is not among the offers. Only the other two are
        // expected, and in this order.
        assertEquals(listOf("Allnet Flat S", "Allnet Flat L"), data.postpaidProducts.map { it.name })
        // chargedPriceInteger is a string. The second offer, Allnet Flat L, is expected at "22".
        assertEquals("22", data.postpaidProducts[1].price!!.chargedPriceInteger)

        // Only productId is set on the request, and the summary's message names the tariff for
        // that id.
        val summary = model.requestProductChange(ChangeTariffRequest.builder().productId("P-ALLNET-L").build())
            .timeout(60, TimeUnit.SECONDS).toBlocking().single()
        assertEquals("Ihr Tarifwechsel zu Allnet Flat L ist beauftragt.", summary.message)
        val running = model.fetchChangeTariffData().timeout(60, TimeUnit.SECONDS).toBlocking().single()
        // With the change running, the same fetch reports it as no longer allowed. It also carries
        // the ordered tariff as successorContract, which must not be null here.
        assertFalse(running.tariffChangeAllowed)
        assertEquals("Allnet Flat L", running.successorContract!!.name)
    }
}
