/*
 * Declares a presenter for a drawer view that loads customer data, optionally forced, and starts a
 * tariff change.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.features.navdrawer.DrawerNavigationView;

public interface ActivityWithNavigationDrawerPresenter extends Presenter<DrawerNavigationView> {

    void loadData(boolean forceLoad);

    void startChangeTariffProcess();
}
