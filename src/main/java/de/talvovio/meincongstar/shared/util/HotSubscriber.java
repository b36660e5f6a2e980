package de.talvovio.meincongstar.shared.util;

import rx.Subscriber;

/**
 * A subscriber that ignores completion.
 */
public abstract class HotSubscriber<T> extends Subscriber<T> {
    /**
     * Completion is ignored; subclasses handle only next and error.
     */
    @Override public void onCompleted() {}
}
