/*
 * Presenter contract for the my-data screen: reports the contact-data lock and starts a tariff
 * change.
 */
package de.talvovio.meincongstar.features.mydata;

import de.talvovio.meincongstar.features.main.Presenter;

public interface MyDataPresenter extends Presenter<MyDataView> {

    boolean isContactDataLocked();

    void startChangeTariffProcess();
}
