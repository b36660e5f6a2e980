/*
 * Declares the main screen presenter: refresh, Activity binding, showing and hiding loading, and
 * detaching.
 */
package de.talvovio.meincongstar.features.main;

import android.app.Activity;

public interface MainPresenter extends Presenter<MainView> {

    void refresh();

    void bindActivity(Activity activity);

    void showLoading();

    void hideLoading();

    void onDetach();
}
