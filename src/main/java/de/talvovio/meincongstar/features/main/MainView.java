/*
 * Screen contract that MainPresenterImpl drives: first-attach check, startup dialogs and win-back
 * offer flags.
 */
package de.talvovio.meincongstar.features.main;

public interface MainView {

    boolean isFirstAttach();

    void showPrivacyUpdateDialog();

    void showRateDialog();

    void setWinBackOffer(boolean show, boolean alreadySeen);
}
