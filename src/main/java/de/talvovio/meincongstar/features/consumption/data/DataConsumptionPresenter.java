/*
 * Presenter for DataConsumptionView that adds refresh and clear operations to the base Presenter.
 */
package de.talvovio.meincongstar.features.consumption.data;

import de.talvovio.meincongstar.features.main.Presenter;

public interface DataConsumptionPresenter extends Presenter<DataConsumptionView> {

    void refresh();

    void clear();

}
