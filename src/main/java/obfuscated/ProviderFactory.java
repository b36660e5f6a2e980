/*
 * Function0 whose invoke result is chosen by the id fixed at construction, so one class serves as
 * many different suppliers. Several ids return a shared singleton or Unit. Ids 4 to 6, 8 to 18, 26
 * and 27 create a new object on each call, and a few ids run a side effect, return null or throw
 * instead.
 */
package obfuscated;

import android.os.Looper;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int id;

    public ProviderFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                LocalKey looperLocal = LooperLocals.LOCAL;
                // Picks MainDispatcher when a main Looper exists, and ImmediateDispatcher when
                // getMainLooper returns null.
                return Looper.getMainLooper() != null ? MainDispatcher.INSTANCE : ImmediateDispatcher.INSTANCE;
            case 1:
                int defaultValue = DefaultValues.DEFAULT;
                return Unit.INSTANCE;
            case 2:
                CompositionLocal compositionLocal = ThemeLocals.LOCAL;
                return DefaultTheme.INSTANCE;
            case 3:
                LocalValue indicationLocal = androidx.compose.foundation.K.a;
                return DefaultIndication.INSTANCE;
            case 4:
                // Cases 4 to 18, except 7, create a fresh object on each invoke, so callers that
                // invoke more than once get separate state.
                return new CounterState(0);
            case 5:
                ResultType.Kind.Companion companion = ResultType.Kind.Companion;
                return new ValueHolder<>(EmptyValue.INSTANCE);
            case 6:
                return new FormState();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new QueueState();
            case 9:
                return new PermissionsPlugin();
            case 10:
                return new DataVolumeLowEvent();
            case 11:
                return new HistoryState();
            case 12:
                return new SelectionState();
            case 13:
                return new PushOptInTracker();
            case 14:
                return new FilterState();
            case 15:
                return new ItemListState();
            case 16:
                return new PageState();
            case 17:
                return new ToggleState();
            case 18:
                return new TimerState();
            case 19:
                // Sets a shared visible-state flag to TRUE as a side effect of being invoked, then
                // returns Unit.
                AirshipEventListener.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                LocalValue screenLocal = ScreenLocals.LOCAL;
                // Throws on every call instead of returning a value.
                throw new IllegalStateException("No Screen defined");
            case 21:
                CompositionLocal navigationLocal = NavigationLocals.LOCAL;
                // Returns null rather than an object.
                return null;
            case 22:
                Intrinsics.checkNotNullParameter(null, "$onModify");
                throw null;
            case 23:
                Intrinsics.checkNotNullParameter(null, "$onAccept");
                throw null;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                LocalKey bottomBarLocal = BottomBarLocals.LOCAL;
                // Cases 26 and 27 each create a new object on every call.
                return new androidx.compose.ui.focus.u();
            case 27:
                LocalKey bottomBarLocal2 = BottomBarLocals.LOCAL;
                return new androidx.compose.ui.focus.u();
            case 28:
                LocalKey bottomBarLocal3 = BottomBarLocals.LOCAL;
                return androidx.compose.ui.platform.y0.a(Modifier.T2, "test tag bottom bar");
            default:
                // Any id not listed, including negative ids, returns Unit.
                return Unit.INSTANCE;
        }
    }
}
