/*
 * Presenter contract for the customer-data view, adding nothing beyond Presenter.
 */
package de.talvovio.meincongstar.features.customerdata;

import de.talvovio.meincongstar.features.main.Presenter;

public interface CustomerDataPresenter extends Presenter<CustomerDataView> {

}
