/*
 * One lifecycle observer class whose callback g runs one of four behaviours, chosen by
 * $r8$switchingField at construction. f$0 and f$1 hold the two objects the chosen behaviour casts
 * and uses, so callers must pass the types that branch expects or g throws ClassCastException. The
 * branches tie a back-invoked dispatcher to creation, clear WebView cache on stop, drive a
 * dispatcher from the current lifecycle state, and remove a registry entry on destroy.
 */
package obfuscated;

import android.webkit.WebView;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;

import de.talvovio.meincongstar.core.ui.MainActivity;

public final class LifecycleObserverAdapter implements androidx.lifecycle.r {
    /**
     * Selects the branch in g: 0, 1 and 2 pick their cases, and every other value, not just 3,
     * takes the default branch.
     */
    public final int $r8$switchingField;
    public final Object f$0;
    public final Object f$1;

    public LifecycleObserverAdapter(int i, Object first, Object second) {
        this.$r8$switchingField = i;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final void g(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Object second = this.f$1;
        Object first = this.f$0;
        switch (this.$r8$switchingField) {
            // On ON_CREATE, f$1 is the BackCallbackCompat and f$0 the BackRegistry; the new
            // dispatcher is stored first, and updateCallbackState then reapplies the registry's
            // current enabled flag against it.
            case 0: {
                int flag = BackCallbackCompat.FLAG;
                if (event == Lifecycle.Event.ON_CREATE) {
                    BackCallbackCompat activity = (BackCallbackCompat) second;
                    OnBackInvokedDispatcher dispatcher = BackCallbackCompat.Impl.create(activity);
                    BackRegistry registry = (BackRegistry) first;
                    registry.dispatcher = dispatcher;
                    registry.updateCallbackState(registry.callbacksEnabled);
                    return;
                }
                return;
            }
            // f$0 must be the MainActivity and f$1 the lazy value; on ON_STOP a throwaway WebView
            // clears the cache.
            case 1: {
                MainActivity mainActivity = (MainActivity) first;
                androidx.lifecycle.V lazyViewModel = (androidx.lifecycle.V) second;
                if (event == Lifecycle.Event.ON_STOP) {
                    WebViewViewModel2 viewModel = (WebViewViewModel2) lazyViewModel.getValue();
                    WebView webView;
                    try {
                        // Creating a WebView can fail, for example when the WebView provider is
                        // unavailable; the failure is logged and the cache is left as it is.
                        webView = new WebView(mainActivity);
                    } catch (Exception e) {
                        Logger.INSTANCE.error(e, "Could not create a WebView to clear its application cache!");
                        return;
                    }
                    // Passing true also removes the cache's disk files; the WebView is destroyed
                    // right after because it only serves this call.
                    webView.clearCache(true);
                    webView.destroy();
                    Logger.INSTANCE.log("WebView cache was cleared.");
                    return;
                }
                return;
            }
            // Unlike the other branches, this one ignores the event and acts on the owner's
            // current state.
            case 2: {
                Lifecycle.State state = lifecycleOwner.getLifecycle().getCurrentState();
                androidx.lifecycle.n controller = (androidx.lifecycle.n) first;
                // On DESTROYED, the job in f$1 is cancelled and then a is called on the
                // controller, ending the branch before the state comparison.
                if (state == Lifecycle.State.DESTROYED) {
                    ((TaskJob) second).cancel(null);
                    controller.a();
                    return;
                }
                // Compares the current state with controller.b_4 using the order DESTROYED <
                // INITIALIZED < CREATED < STARTED < RESUMED; for example, with b_4 = STARTED,
                // CREATED gives a negative result and RESUMED a positive one.
                int compareTo = lifecycleOwner.getLifecycle().getCurrentState().compareTo(controller.b_4);
                OnBackDispatcher dispatcher = controller.c;
                // Below the threshold the dispatcher is only marked enabled, so it is armed while
                // the owner is not yet far enough along.
                if (compareTo < 0) {
                    dispatcher.enabled = true;
                    return;
                } else if (dispatcher.enabled) {
                    if (!dispatcher.finished) {
                        dispatcher.enabled = false;
                        dispatcher.dispatch();
                        return;
                    }
                    // Reaching the threshold with an armed dispatcher that is already finished is
                    // treated as an error rather than ignored.
                    throw new IllegalStateException("Cannot resume a finished dispatcher");
                } else {
                    return;
                }
            }
            // On ON_DESTROY, removes the DisposableEntry in f$1 from the DisposableRegistry in
            // f$0.
            default: {
                DisposableRegistry registry = (DisposableRegistry) first;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.remove((DisposableEntry) second);
                    return;
                }
                return;
            }
        }
    }
}
