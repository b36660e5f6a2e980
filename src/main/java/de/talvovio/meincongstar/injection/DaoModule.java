/*
 * Supplies one data-access object per interface to the graph, each built with a no-argument
 * constructor and kept once per graph through @Singleton. Most methods return an Impl class behind
 * an interface. ContractSummaryDao, ConsumptionDao, PrepaidBalanceDao and WinBackDao are instead
 * constructed as their own type. The module keeps no fields, so its methods can run in any order.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.bankaccount.BankAccountDaoImpl;
import de.talvovio.meincongstar.features.consumption.ConsumptionDao;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDaoImpl;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.contracts.ContractDaoImpl;
import de.talvovio.meincongstar.features.contracts.ContractSummaryDao;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDaoImpl;
import de.talvovio.meincongstar.features.main.CustomerDao;
import de.talvovio.meincongstar.features.main.CustomerDaoImpl;
import de.talvovio.meincongstar.features.main.PhoneDao;
import de.talvovio.meincongstar.features.main.PhoneDaoImpl;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.AvailableOptionDaoImpl;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDaoImpl;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.FootnoteDaoImpl;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.InfoTextContentDaoImpl;
import de.talvovio.meincongstar.features.options.OptionDao;
import de.talvovio.meincongstar.features.options.OptionDaoImpl;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDaoImpl;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao;
import de.talvovio.meincongstar.features.winback.WinBackDao;

import javax.inject.Singleton;

/**
 * With complete=false, the module is validated without all of its DAOs' dependencies being bound
 * here. With library=true, providers no one requests are not reported.
 */
@Module(complete = false, library = true)
public class DaoModule {

    @Provides
    @Singleton
    ContractSummaryDao provideSelectableContractDao() {
        return new ContractSummaryDao();
    }

    @Provides
    @Singleton
    AvailableOptionDao provideAvailableOptionDao() {
        return new AvailableOptionDaoImpl();
    }

    @Provides
    @Singleton
    BookedOptionDao provideBookedOptionDao() {
        return new BookedOptionDaoImpl();
    }

    @Provides
    @Singleton
    OptionDao provideOptionDao() {
        return new OptionDaoImpl();
    }

    @Provides
    @Singleton
    ServiceDao provideServiceDao() {
        return new ServiceDaoImpl();
    }

    @Provides
    @Singleton
    ConsumptionDao provideConsumptionDao() {
        // ConsumptionDao is both the key and the built class, so no separate Impl sits behind it.
        return new ConsumptionDao();
    }

    @Provides
    @Singleton
    PrepaidBalanceDao providePrepaidBalanceDao() {
        return new PrepaidBalanceDao();
    }

    @Provides
    @Singleton
    CustomerDao provideCustomerDao() {
        return new CustomerDaoImpl();
    }

    @Provides
    @Singleton
    PhoneDao providePhoneDao() {
        return new PhoneDaoImpl();
    }

    @Provides
    @Singleton
    BankAccountDao provideBankAccountDao() {
        return new BankAccountDaoImpl();
    }

    @Provides
    @Singleton
    ContractDao provideContractDao() {
        return new ContractDaoImpl();
    }

    @Provides
    @Singleton
    FootnoteDao provideFootnoteDao() {
        return new FootnoteDaoImpl();
    }

    @Provides
    @Singleton
    OptionGroupContentDao provideOptionGroupContentDao() {
        return new OptionGroupContentDaoImpl();
    }

    @Provides
    @Singleton
    InfoTextContentDao provideInfoTextDao() {
        return new InfoTextContentDaoImpl();
    }

    @Provides
    @Singleton
    DataConsumptionDao provideMarsDataConsumptionDao() {
        return new DataConsumptionDaoImpl();
    }

    @Provides
    @Singleton
    WinBackDao provideWinBackDao() {
        return new WinBackDao();
    }
}
