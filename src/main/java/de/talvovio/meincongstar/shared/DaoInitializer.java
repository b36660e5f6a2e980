/*
 * Holds six data models received through constructor injection. prefetchAll starts a load on each
 * model so their data is requested ahead of use. Each load chain is given RxJava's io scheduler.
 * The method returns nothing, so callers get no completion or error signal from it.
 */
package de.talvovio.meincongstar.shared;

import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.prepaidbalance.MarsPrepaidBalanceModel;
import de.talvovio.meincongstar.features.winback.MarsWinBackModel;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class DaoInitializer {


    private final CustomerModel customerModel;
    private final MarsConsumptionModel consumptionModel;
    private final DataConsumptionModel dataConsumptionModel;
    private final MarsPrepaidBalanceModel prepaidBalanceModel;
    private final MarsContractModel contractModel;
    private final MarsWinBackModel winBackModel;

    /**
     * Dagger builds this through DaoInitializer$$InjectAdapter, whose createInstance supplies the
     * arguments in this exact order.
     */
    @Inject
    public DaoInitializer(CustomerModel customerModel,
                          MarsConsumptionModel consumptionModel,
                          DataConsumptionModel dataConsumptionModel,
                          MarsPrepaidBalanceModel prepaidBalanceModel,
                          MarsContractModel contractModel,
                          MarsWinBackModel winBackModel) {

        this.customerModel = customerModel;
        this.consumptionModel = consumptionModel;
        this.dataConsumptionModel = dataConsumptionModel;
        this.prepaidBalanceModel = prepaidBalanceModel;
        this.contractModel = contractModel;
        this.winBackModel = winBackModel;
    }

    /**
     * Runs the six loads one after another in a fixed order, customer first and win-back last. No
     * result is kept here.
     */
    public void prefetchAll() {
        customerModel.loadCustomer().b(Schedulers.io()).c();
        consumptionModel.loadModel().b(Schedulers.io()).c();
        dataConsumptionModel.loadDataConsumption().b(Schedulers.io()).c();
        prepaidBalanceModel.loadModel().b(Schedulers.io()).c();
        contractModel.loadModel().b(Schedulers.io()).c();
        winBackModel.loadModel().b(Schedulers.io()).c();
    }
}
