/*
 * Declares a presenter for the contract screen that can start a tariff change.
 */
package de.talvovio.meincongstar.features.mycontract;

import de.talvovio.meincongstar.features.main.Presenter;

public interface MyContractPresenter extends Presenter<MyContractView> {

    void startChangeTariffProcess();
}
