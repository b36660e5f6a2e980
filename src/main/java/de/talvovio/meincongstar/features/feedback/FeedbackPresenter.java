/*
 * Presenter for the feedback view, with one extra request: loading the contract number.
 */
package de.talvovio.meincongstar.features.feedback;

import de.talvovio.meincongstar.features.main.Presenter;

public interface FeedbackPresenter extends Presenter<FeedbackView> {
    void loadContractNumber();
}
