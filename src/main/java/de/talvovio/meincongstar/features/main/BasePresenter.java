package de.talvovio.meincongstar.features.main;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the classic presenters: keeps the attached view and the subscriptions made while it is
 * attached; detach drops both, so results arriving later find no view.
 */
public abstract class BasePresenter<T> implements Presenter<T> {

    protected T view;

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attach(T view) {
        this.view = view;
    }

    public void attachView(T view) {
        attach(view);
    }

    public void setView(T view) {
        this.view = view;
    }

    /**
     * Unsubscribes what was subscribed while attached; the presenter can be attached again.
     */
    @Override
    public void detach() {
        subscriptions.clear();
        view = null;
    }
}
