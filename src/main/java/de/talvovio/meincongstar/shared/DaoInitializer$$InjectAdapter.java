/*
 * Dagger 1 binding that builds DaoInitializer by constructor injection. The linker first calls
 * attach, which resolves six model bindings by their fully qualified key strings. getDependencies
 * then reports those bindings for graph validation. get delegates to createInstance, which takes
 * one instance from each binding and passes them in constructor order. attach must run before get,
 * because the binding fields stay null until then.
 */
package de.talvovio.meincongstar.shared;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.prepaidbalance.MarsPrepaidBalanceModel;
import de.talvovio.meincongstar.features.winback.MarsWinBackModel;

import java.util.Set;

/**
 * A {@link Binding} for {@link DaoInitializer}.
 */
public final class DaoInitializer$$InjectAdapter extends Binding {

    private Binding<CustomerModel> customerModelBinding;
    private Binding<MarsConsumptionModel> consumptionModelBinding;
    private Binding<DataConsumptionModel> dataConsumptionModelBinding;
    private Binding<MarsPrepaidBalanceModel> prepaidBalanceModelBinding;
    private Binding<MarsContractModel> contractModelBinding;
    private Binding<MarsWinBackModel> winBackModelBinding;

    /**
     * Constructor
     */
    public DaoInitializer$$InjectAdapter() {
        // The arguments are the provider key, the members key (the class name with a members/
        // prefix), false for no singleton scoping, and the class itself as the required-by source.
        super("de.talvovio.meincongstar.shared.DaoInitializer", "members/de.talvovio.meincongstar.shared.DaoInitializer", false, DaoInitializer.class);
    }

    /**
     * Requests the model bindings from the linker.
     */
    @Override
    public void attach(Linker linker) {
        // Each key string must match the model's fully qualified class name exactly.
        // DaoInitializer.class identifies who requested the binding. The casts are unchecked.
        customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", DaoInitializer.class, getClass().getClassLoader());
        consumptionModelBinding = (Binding<MarsConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.MarsConsumptionModel", DaoInitializer.class, getClass().getClassLoader());
        dataConsumptionModelBinding = (Binding<DataConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel", DaoInitializer.class, getClass().getClassLoader());
        prepaidBalanceModelBinding = (Binding<MarsPrepaidBalanceModel>) linker.requestBinding("de.talvovio.meincongstar.features.prepaidbalance.MarsPrepaidBalanceModel", DaoInitializer.class, getClass().getClassLoader());
        contractModelBinding = (Binding<MarsContractModel>) linker.requestBinding("de.talvovio.meincongstar.features.contracts.MarsContractModel", DaoInitializer.class, getClass().getClassLoader());
        winBackModelBinding = (Binding<MarsWinBackModel>) linker.requestBinding("de.talvovio.meincongstar.features.winback.MarsWinBackModel", DaoInitializer.class, getClass().getClassLoader());
    }

    /**
     * Expose the nested dependencies.
     */
    @Override
    public void getDependencies(Set group, Set membersInjectors) {
        // Only the group set is filled. membersInjectors stays untouched because DaoInitializer
        // receives everything through its constructor.
        group.add(customerModelBinding);
        group.add(consumptionModelBinding);
        group.add(dataConsumptionModelBinding);
        group.add(prepaidBalanceModelBinding);
        group.add(contractModelBinding);
        group.add(winBackModelBinding);
    }

    /**
     * Return the fully provisioned instance.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public DaoInitializer createInstance() {
        // The argument order must match the DaoInitializer constructor: customer, consumption,
        // data consumption, prepaid balance, contract, win-back. Reordering either side would pass
        // the wrong model or fail to compile.
        return new DaoInitializer(customerModelBinding.get(), consumptionModelBinding.get(), dataConsumptionModelBinding.get(), prepaidBalanceModelBinding.get(), contractModelBinding.get(), winBackModelBinding.get());
    }

}
