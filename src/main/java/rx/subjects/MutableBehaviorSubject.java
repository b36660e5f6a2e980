package rx.subjects;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * A behaviour subject whose value can be set without telling its subscribers ({@link #set}); they
 * hear of it with the next {@link #onNext}. A new subscriber gets the value set last, if any.
 */
public final class MutableBehaviorSubject<T> extends Subject<T, T> {

    private final State<T> state;

    private static final class State<T> {
        volatile boolean hasValue;
        volatile T value;
        final PublishSubject<T> updates = PublishSubject.create();
    }

    public static <T> MutableBehaviorSubject<T> create() {
        return new MutableBehaviorSubject<>(new State<T>());
    }

    private MutableBehaviorSubject(final State<T> state) {
        super(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (state.hasValue) {
                    subscriber.onNext(state.value);
                }
                state.updates.unsafeSubscribe(subscriber);
            }
        });
        this.state = state;
    }

    public void set(T value) {
        state.value = value;
        state.hasValue = true;
    }

    public T getValue() {
        return state.value;
    }

    @Override
    public void onNext(T value) {
        set(value);
        state.updates.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        state.updates.onError(e);
    }

    @Override
    public void onCompleted() {
        state.updates.onCompleted();
    }

    @Override
    public boolean hasObservers() {
        return state.updates.hasObservers();
    }
}
