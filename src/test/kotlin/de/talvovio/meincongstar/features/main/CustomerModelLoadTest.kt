/*
 * Builds MarsCustomerModel by hand after StandIn.logIn. The same DAO instances are passed both to
 * LoadDataProcessorImpl and to the model, and the assertions read the loaded data back through the
 * model's getters. Tracking is a proxy that does nothing, and the preferences come from a private
 * SharedPreferences file. The test loads the logged-in customer, checks the contract, service,
 * customer and options, then switches contracts by MSISDN and checks that the getters now show the
 * other contract.
 */
package de.talvovio.meincongstar.features.main

import com.f2prateek.rx.preferences.RxSharedPreferences
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.bankaccount.BankAccountDaoImpl
import de.talvovio.meincongstar.features.contracts.ContractDaoImpl
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDaoImpl
import de.talvovio.meincongstar.features.options.AvailableOptionDaoImpl
import de.talvovio.meincongstar.features.options.BookedOptionDaoImpl
import de.talvovio.meincongstar.features.options.FootnoteDaoImpl
import de.talvovio.meincongstar.features.options.InfoTextContentDaoImpl
import de.talvovio.meincongstar.features.options.OptionDaoImpl
import de.talvovio.meincongstar.features.options.OptionGroupContentDaoImpl
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.MSISDN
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

/** The classic screens' customer model: the v12 load fills the contract, service, options and customer. */
@RunWith(RobolectricTestRunner::class)
class CustomerModelLoadTest {
    /**
     * StandIn is started once for the class and stopped after it; unlike the other job tests here,
     * the Injector is not cleared.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun loadAndChangeContract() {
        assertTrue(StandIn.logIn())
        // A dynamic proxy whose handler returns null for every call, so tracking calls made during
        // the load record nothing.
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewAndEventTracking::class.java)) { _, _, _ -> null } as ViewAndEventTracking
        // Mode 0 is Context.MODE_PRIVATE; the file name keeps these preferences apart from the
        // app's own.
        val prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("customer-model-test", 0))
        val contracts = ContractDaoImpl(); val available = AvailableOptionDaoImpl(); val booked = BookedOptionDaoImpl()
        val options = OptionDaoImpl(); val services = ServiceDaoImpl(); val customers = CustomerDaoImpl()
        val bankAccounts = BankAccountDaoImpl(); val groups = OptionGroupContentDaoImpl(); val infoTexts = InfoTextContentDaoImpl()
        // The processor gets the contractId preference and the model gets forceLoad, both read
        // from the test's preferences file; the other DAOs here are fresh instances used only by
        // the processor.
        val processor = LoadDataProcessorImpl(prefs.getString("contractId"), contracts, available, booked, options, services,
            customers, PhoneDaoImpl(), bankAccounts, FootnoteDaoImpl(), groups, infoTexts, StringHasher(), tracking)
        val model = MarsCustomerModel(Injector.get().get<MarsService>(), contracts, available, booked, options, services, customers,
            bankAccounts, groups, infoTexts, tracking, processor, prefs.getBoolean("forceLoad"))

        // Blocks the test thread until the load's completion finishes, so the getters below see
        // the loaded data.
        StandIn.await { model.loadCustomer().await() }
        assertEquals("V-5550001", model.getContract()!!.contractNumber)
        assertEquals("0151 2345678", model.getContract()!!.phoneNumber)
        assertEquals("Allnet Flat M", model.getService()!!.name)
        assertEquals("Anna", model.getCustomer()!!.firstName)
        // Only PO-DATA-5 is available in the DATA group, and with a null group exactly one option
        // is listed, so DATA is expected to be the only valid group type.
        assertEquals(listOf("PO-DATA-5"), model.getAvailableOptions(OptionGroupType.DATA).map { it.optionId })
        assertEquals("Datenoption 5 GB", model.getAvailableOptions(null).single().option!!.name)
        assertEquals(setOf(OptionGroupType.DATA), model.getValidOptionGroupTypes())

        // The summary carries only the MSISDN 0151 7654321; the new contract number and the
        // prepaid service show which contract was loaded for it.
        StandIn.await { model.changeContract(ContractSummary.builder().msisdn(MSISDN("0151", "7654321")).build()).await() }
        assertEquals("V-5550002", model.getContract()!!.contractNumber)
        assertEquals("Prepaid S", model.getService()!!.name)
    }
}
