/*
 * Each instance stores up to four captured objects plus a case number, and invoke casts both the
 * captured objects and its own argument to the types that case expects, so the constructor
 * argument order must match the chosen case. The cases run a recomposer frame step, put an error
 * screen into a ComposeView, step animations and scrolls frame by frame, set close-button
 * semantics, start a text input session, sum item sizes for prefetch, fill a text context menu and
 * open a URL. The mutable lists and Ref holders among the captured objects carry state from one
 * invoke of an instance to the next.
 */
package obfuscated;

import android.os.Build;
import android.os.Trace;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.ui.MainActivity;
import de.talvovio.meincongstar.core.ui.MainScreenState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds several lambda bodies in one class; caseIndex selects the body that invoke runs.
 */
public final class CompositionLambda implements Function1 {
    /**
     * Selects the switch branch in invoke; 0 to 12 pick a specific case, and every other value
     * falls through to the URL-opening default.
     */
    public final int caseIndex;
    /**
     * Each value is cast inside invoke, so a wrong type for the chosen case fails there with
     * ClassCastException, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Stores o, o1, o2 and o3 as arg1 to arg4 in that order, with the case number last.
     */
    public CompositionLambda(Object o, Object o1, Object o2, Object o3, int index) {
        this.caseIndex = index;
        this.arg1 = o;
        this.arg2 = o1;
        this.arg3 = o2;
        this.arg4 = o3;
    }

    @Override
    public final Object invoke(Object o) {
        // o is the per-call input: a frame time for cases 0 and 7, an activity for case 1 and the
        // default, and a scope or state object elsewhere.
        switch (caseIndex) {
            case 0: {
                Recomposer recomposer = (Recomposer) arg1;
                List changedComposers = (List) arg2;
                List toApply = (List) arg3;
                PendingFrameState pendingFrameState = (PendingFrameState) arg4;
                // Case 0 runs one frame: arg2 and arg3 are lists filled and emptied within this
                // call, and arg4 holds the frame-pending marker.
                long frameTime = ((Long) o).longValue();
                Recomposer.a recomposerCompanion = Recomposer.A;
                boolean hasAnimations;
                // The check is read under the recomposer's b monitor, the same lock that guards
                // the pending and known composer collections below.
                synchronized (recomposer.b) {
                    hasAnimations = recomposer.G();
                }
                if (hasAnimations) {
                    Singleton5.a.getClass();
                    // The animation trace section is closed in the catch before rethrowing and
                    // after a normal run, so begin and end stay paired on both paths.
                    Trace.beginSection("Recomposer:animation");
                    try {
                        recomposer.frameClock.d(frameTime);
                        SnapshotObserver.e.getClass();
                        ((SnapshotObserver.a) null).f();
                        Unit unit = Unit.a;
                    } catch (Throwable e) {
                        Singleton5.a.getClass();
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                }
                Singleton5.a.getClass();
                Trace.beginSection("Recomposer:recompose");
                VB0 result;
                try {
                    recomposer.P();
                    // Within one lock hold, pending composers in i move to toApply and known
                    // composers in h move to changedComposers, then both sources are cleared. Any
                    // composer added after this block stays in i or h for a later call.
                    synchronized (recomposer.b) {
                        ArrayList pendingComposers = recomposer.i;
                        int size = pendingComposers.size();
                        for (int i = 0; i < size; i++) {
                            SessionCallbacks composer = (SessionCallbacks) pendingComposers.get(i);

                            ((Collection) toApply).add(composer);
                        }
                        recomposer.i.clear();
                        Cd5 knownComposers = recomposer.h;
                        // h is read through its backing array a and count c, and only the first c
                        // slots are copied.
                        Object[] values = knownComposers.a;
                        int count = knownComposers.c;

                        for (int i = 0; i < count; i++) {
                            SessionCallbacks composer = (SessionCallbacks) values[i];
                            ((Collection) changedComposers).add(composer);
                        }
                        recomposer.h.g();
                        // Before the marker is reset to null, it is compared with lF6.b, and a
                        // mismatch sends "frame not pending" to PreconditionsKt.b.
                        if (pendingFrameState.a != lF6.b) {
                            PreconditionsKt.b("frame not pending");
                        }
                        pendingFrameState.a = null;
                        Unit unit = Unit.a;
                    }
                    // Composer work runs outside the lock: each changed composer goes through
                    // recomposer.N with the shared dras holder, and each non-null result is queued
                    // on toApply.
                    hd5 dras = new hd5<>(null);
                    try {
                        int size = ((Collection) changedComposers).size();

                        for (int i = 0; i < size; i++) {
                            SessionCallbacks composer = (SessionCallbacks) changedComposers.get(i);
                            SessionCallbacks composer1 = recomposer.N(composer, dras);
                            if (composer1 != null) {
                                ((Collection) toApply).add(composer1);
                            }
                        }

                    } finally {
                        // Clearing in finally empties the captured list even when N throws, so the
                        // next invoke of this instance starts with no leftovers.
                        changedComposers.clear();
                    }
                    ((Collection) toApply).isEmpty();
                    try {
                        int size = ((Collection) toApply).size();

                        for (int i = 0; i < size; i++) {
                            SessionCallbacks composer = (SessionCallbacks) toApply.get(i);
                            // Every queued composer gets l() in list order, and the finally clear
                            // keeps toApply empty for the next frame.
                            composer.l();
                        }
                    } finally {
                        toApply.clear();
                    }
                    synchronized (recomposer.b) {
                        // The result comes from F(), read under the lock after all work; the
                        // recompose trace section ends in the outer finally whatever happens.
                        result = recomposer.F();
                    }
                } finally {
                    Singleton5.a.getClass();
                    Trace.endSection();
                }
                return result;
            }
            case 1: {
                // Case 1 finds composeErrorView in the activity and sets its content to a G81
                // built around a LambdaProvider holding the scope, error holder, error action and
                // error.
                AppCompatActivity activity = (MainActivity) o;
                StateScope push = (StateScope) arg1;
                ErrorStateHolder errorStateHolder = (ErrorStateHolder) arg2;
                Intrinsics.g(errorStateHolder, "this$0");
                Function1 errorAction = (Function1) arg3;
                Intrinsics.g(errorAction, "$errorAction");
                Throwable error = (Throwable) arg4;
                Intrinsics.g(error, "$error");
                Intrinsics.g(activity, "activity");
                // The activity's layout must contain composeErrorView; otherwise findViewById
                // returns null and the setContent call throws NullPointerException.
                ComposeView owner = (ComposeView) activity.findViewById(R.id.composeErrorView);
                LambdaProvider insert = new LambdaProvider(push, errorStateHolder, errorAction, error);
                owner.setContent((TwoArgFunction) new G81(2096113294, insert, true));
                return Unit.a;
            }
            case 2: {
                // Case 2: after AnimationRunnerKt.j with animatable.c, the current value of nty.e
                // is passed through animatable.d, and the result is compared with the current
                // value through Intrinsics.c.
                nt nty = (nt) o;
                Animatable2 animatable = (Animatable2) arg1;
                AnimationRunnerKt.j(nty, animatable.c);
                RP7 valueState = (RP7) nty.e;
                Object val7 = animatable.d(valueState.getValue());
                boolean snapped = Intrinsics.c(val7, valueState.getValue());
                Function1 onEnd = (Function1) arg3;
                // When they differ, the result is written to both animatable.c.b and the
                // AnimationState in arg2, onEnd runs, nty.a() is called and the BooleanRef in arg4
                // is set to true. When they match, only onEnd runs. A null onEnd is skipped on
                // both paths.
                if (!snapped) {
                    ((RP7) animatable.c.b).setValue(val7);
                    ((RP7) ((AnimationState) arg2).b).setValue(val7);
                    if (onEnd != null) {
                        onEnd.invoke(animatable);
                    }
                    nty.a();
                    ((Ref.BooleanRef) arg4).element = true;
                } else if (onEnd != null) {
                    onEnd.invoke(animatable);
                }
                return Unit.a;
            }
            case 3: {
                // Case 3 fills a semantics scope for the close button. The description goes to
                // SemanticsKt.j. A CustomAccessibilityAction labelled customActionCloseSheet,
                // wrapping a CloseSheetLambda built with 4, goes to SemanticsKt.k. A second
                // CloseSheetLambda built with 5 goes to SemanticsKt.h. Both lambdas share the same
                // scope and sheet manager.
                SemanticsScope scope = (SemanticsScope) o;
                float float1 = BottomSheetKt.closeButtonSize;
                String contentDescriptionCloseSheet = (String) arg1;
                Intrinsics.g(contentDescriptionCloseSheet, "$contentDescriptionCloseSheet");
                String customActionCloseSheet = (String) arg2;
                Intrinsics.g(customActionCloseSheet, "$customActionCloseSheet");
                CoroutineScopeProvider scope2 = (CoroutineScopeProvider) arg3;
                Intrinsics.g(scope2, "$scope");
                SheetScope manager = (SheetScope) arg4;
                Intrinsics.g(scope, "$this$semantics");
                SemanticsKt.j(scope, contentDescriptionCloseSheet);
                CloseSheetLambda closeAction = new CloseSheetLambda(scope2, manager, 4);
                SemanticsKt.k(scope, CollectionUtils.N(new CustomAccessibilityAction(customActionCloseSheet, closeAction)));
                SemanticsKt.u(scope);
                SemanticsKt.v(scope, 10.0F);
                SemanticsKt.h(scope, new CloseSheetLambda(scope2, manager, 5));
                return Unit.a;
            }
            case 4: {
                EmptyMarker92 disposable = (EmptyMarker92) o;
                MainActivity activity = (MainActivity) arg1;
                androidx.lifecycle.r lifecycleObserver = (androidx.lifecycle.r) arg2;
                Intrinsics.g(lifecycleObserver, "$lifecycleObserver");
                MainScreenState scope = (MainScreenState) arg3;
                androidx.lifecycle.V screen = (androidx.lifecycle.V) arg4;
                // Case 4 builds a fresh ActivityCleanup from the activity, lifecycle observer,
                // screen state and arg4 on every call; the invoke argument is used only as an
                // argument to Intrinsics.g.
                Intrinsics.g(disposable, "$this$DisposableEffect");
                return new ActivityCleanup(activity, lifecycleObserver, scope, screen);
            }
            case 5: {
                EmptyMarker92 p1 = (EmptyMarker92) o;
                up4 info = (up4) arg1;
                // Case 5 starts a session only when info.b() is true; otherwise nothing is set,
                // but a NoOpCallback3 is still returned.
                if (info.b()) {
                    TextPainting.a.getClass();
                    // The session is created after the edit-command dispatcher, so the dispatcher
                    // receives this empty holder and the session is placed into it at the end.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef<>();
                    TextEditingController processor = info.d;
                    xv1 onValueChange = info.v;
                    LambdaDispatcher8 onEditCommand = new LambdaDispatcher8(27, processor, onValueChange, sessionRef);
                    ox8 inputService = (ox8) arg2;
                    ViewEventListener2 target = inputService.a;
                    target.f((TextFieldValue) arg3, (gL3) arg4, onEditCommand, info.w);
                    yx8 session = new yx8(inputService, target);
                    // The same session object ends up in three places: inputService.b, the holder
                    // read by onEditCommand, and info.e.
                    inputService.b.set(session);
                    sessionRef.element = session;
                    info.e = session;
                }
                return new NoOpCallback3();
            }
            case 6: {
                nt nty = (nt) o;
                float floatValue = ((Number) ((RP7) nty.e).getValue()).floatValue();
                Ref.FloatRef f = (Ref.FloatRef) arg1;
                // Case 6: float1 is the change since the last seen value in arg1, which is then
                // updated to the current value. For example, a value of 10 after 4 gives 6; if
                // xb7.f returns 5, the gap 6 - 5 = 1 exceeds 0.5 and nty.a() is called, while a
                // return of 5.8 (gap 0.2) does not trigger it.
                float float1 = floatValue - f.element;
                float v = ((xb7) arg2).f(float1);
                f.element = ((Number) ((RP7) nty.e).getValue()).floatValue();
                float floatValue2 = ((Number) nty.b()).floatValue();
                ((Ref.FloatRef) arg3).element = floatValue2;
                if (Math.abs(float1 - v) > 0.5f) {
                    nty.a();
                }
                ScrollableDragHandler set = (ScrollableDragHandler) arg4;
                set.getClass();
                return Unit.a;
            }
            case 7: {
                long timeMillis = ((Long) o).longValue();
                A08 timeUpdate = (A08) ((qd5) arg1).getValue();
                // Case 7: the time used for play progress is the value from arg1's A08 when one is
                // present, otherwise the frame time itself.
                long u = timeUpdate != null ? ((Number) timeUpdate.getValue()).longValue() : timeMillis;
                SlotAnimator animator = (SlotAnimator) arg2;
                long startTime = animator.c;
                Cd5 slots = animator.slots;
                Ref.FloatRef rate = (Ref.FloatRef) arg3;
                CoroutineScopeProvider provider = (CoroutineScopeProvider) arg4;
                // Long.MIN_VALUE marks an animator that has not started. Either a first start or a
                // change in the rate read from the coroutine context resets the start time to this
                // frame, flags every slot to restart its own clock, and stores the new rate.
                if (startTime == Long.MIN_VALUE || rate.element != AnimationRunnerKt.i(provider.getCoroutineContext())) {
                    animator.c = timeMillis;
                    Object[] entries = slots.a;
                    int count = slots.c;
                    for (int i = 0; i < count; i++) {
                        ((SlotAnimator.a) entries[i]).h = true;
                    }
                    rate.element = AnimationRunnerKt.i(provider.getCoroutineContext());
                }
                float f2 = rate.element;
                // A rate of 0 never reaches the division below: every slot is set straight to f.c,
                // its target value, and flagged to restart.
                if (f2 == 0.0f) {
                    Object[] entries = slots.a;
                    int count = slots.c;
                    for (int i = 0; i < count; i++) {
                        SlotAnimator.a slot = (SlotAnimator.a) entries[i];
                        Object targetValue = slot.f.c;
                        ((RP7) slot.d).setValue(targetValue);
                        slot.h = true;
                    }
                } else {
                    // Play time is elapsed time divided by the rate. For example, start 1000, time
                    // 1600 and rate 2 give 300; a flagged slot records i = 300, so its own time
                    // starts at 0, and at time 1800 the play time of 400 gives it 100.
                    long playTime = (long) ((u - animator.c) / f2);
                    Object[] entries = slots.a;
                    int count = slots.c;
                    boolean b = true;
                    for (int i = 0; i < count; i++) {
                        SlotAnimator.a slot = (SlotAnimator.a) entries[i];
                        // Slots already marked finished through g are skipped. Each other slot
                        // gets its value for its own elapsed time, and its g comes from f.e on
                        // that same time.
                        if (!slot.g) {
                            ((RP7) slot.this$0.b).setValue(Boolean.FALSE);
                            if (slot.h) {
                                slot.h = false;
                                slot.i = playTime;
                            }
                            long timeMillis1 = playTime - slot.i;
                            Object value = slot.f.f(timeMillis1);
                            ((RP7) slot.d).setValue(value);
                            slot.g = slot.f.e(timeMillis1);
                        }
                        if (!slot.g) {
                            b = false;
                        }
                    }
                    ((RP7) animator.d).setValue(!b);
                }
                return Unit.a;
            }
            case 8: {
                List list;
                LazyPrefetchScheduler.c itemInfo = (LazyPrefetchScheduler.c) o;
                int itemCount = itemInfo.b();
                int size = 0;
                for (int i = 0; i < itemCount; i++) {
                    vi4 orientation = (vi4) arg4;
                    // Case 8 sums one 32-bit half of each packed item size: the low half when
                    // orientation q is Vertical, the high half otherwise. For example, (100 << 32)
                    // | 50 adds 50 vertically and 100 horizontally. With no items the sum is 0.
                    size += orientation.q == DC5.Vertical ? ((int) (itemInfo.c(i) & 0xFFFFFFFFL)) : ((int) (itemInfo.c(i) >> 32));
                }
                // A null sizes list skips recording, but the counter below still advances.
                if ((list = (ArrayList) arg1) != null) {
                    list.add(Integer.valueOf(size));
                }
                Ref.IntRef rate1 = (Ref.IntRef) arg3;
                // The counter rises by one per call until it equals the item list's size. With 3
                // items it goes from 2 to 3 and then stays at 3, while a counter already above the
                // size keeps rising.
                if (rate1.element != ((List) arg2).size()) {
                    rate1.element++;
                }
                return Unit.a;
            }
            case 9: {
                EmptyMarker92 p1 = (EmptyMarker92) o;
                androidx.compose.ui.layout.x0 measureResult = (androidx.compose.ui.layout.x0) arg3;
                Mc6 target = (Mc6) arg4;
                ParentSlotState state = (ParentSlotState) arg2;
                Ic6 handler = new Ic6(state, measureResult, target);
                LazyPrefetchScheduler prefetchScheduler = (LazyPrefetchScheduler) arg1;
                // Case 9 replaces the scheduler's d with a new Ic6 built from the slot state,
                // measure result and target, and returns a Uk4 wrapping the same scheduler.
                prefetchScheduler.d = handler;
                return new Uk4(prefetchScheduler);
            }
            case 10: {
                nt nty = (nt) o;
                float floatValue = ((Number) ((RP7) nty.e).getValue()).floatValue();
                Ref.FloatRef f = (Ref.FloatRef) arg1;
                float float1 = floatValue - f.element;
                // Case 10: float1 is the change since the last recorded value. When FloatMath2.a
                // rejects it, the change goes to L.c with the scroll scope. If FloatMath2.a also
                // rejects the part not consumed, nty.a() is called and the call returns at once,
                // without adding to arg1 or testing the predicate. Otherwise the full change is
                // added to arg1.
                if (!FloatMath2.a(float1)) {
                    zj5 scrollScope = (zj5) arg3;
                    float consumed = ((androidx.compose.foundation.gestures.L) arg2).c(scrollScope, float1);
                    if (!FloatMath2.a(float1 - consumed)) {
                        nty.a();
                        return Unit.a;
                    } else {
                        f.element += float1;
                    }
                }
                Float f2 = f.element;
                // The predicate in arg4 receives the running total, and a true result calls
                // nty.a().
                if (((Boolean) ((androidx.compose.foundation.gestures.P) arg4).invoke(f2)).booleanValue()) {
                    nty.a();
                }
                return Unit.a;
            }
            case 11: {
                No1 menuScope = (No1) o;
                int itemsAvailable = ((MenuItemsAvailability) ((qd5) arg1).getValue()).a;
                Bq8 cut = Bq8.Cut;
                // Case 11 reads availability bits: 4 is Cut, 1 Copy, 2 Paste, 8 SelectAll and 16
                // Autofill. For example, 5 enables Cut and Copy and passes Paste and SelectAll as
                // disabled. Every entry is still handed to Av8.a with its flag, in this order.
                boolean b = (itemsAvailable & 4) == 4;
                Po1 menuState = (Po1) arg2;
                TwoArgFunction content = (TwoArgFunction) arg3;
                Ru8 state2 = (Ru8) arg4;
                Av8.a(menuScope, menuState, content, state2, cut, b);
                Bq8 dataType1 = Bq8.Copy;
                boolean b1 = (itemsAvailable & 1) == 1;
                Av8.a(menuScope, menuState, content, state2, dataType1, b1);
                Bq8 dataType2 = Bq8.Paste;
                boolean b2 = (itemsAvailable & 2) == 2;
                Av8.a(menuScope, menuState, content, state2, dataType2, b2);
                Bq8 dataType3 = Bq8.SelectAll;
                boolean b3 = (itemsAvailable & 8) == 8;
                Av8.a(menuScope, menuState, content, state2, dataType3, b3);
                // Autofill is handed over only on API level 26 or higher; on lower levels its bit
                // is ignored.
                if (Build.VERSION.SDK_INT >= 26) {
                    Bq8 dataType4 = Bq8.Autofill;
                    boolean b4 = (itemsAvailable & 0x10) == 16;
                    Av8.a(menuScope, menuState, content, state2, dataType4, b4);
                }
                return Unit.a;
            }
            case 12: {
                Gq8 contentScope = (Gq8) o;
                ((Function0) arg1).invoke();
                C20 buttonsEnabled = (C20) arg2;
                if (buttonsEnabled == null || ((Boolean) buttonsEnabled.invoke()).booleanValue()) {
                    contentScope.close();
                }
                Sz8 element = (Sz8) arg4;
                ((Ru8) arg3).D(element);
                return Unit.a;
            }
            default: {
                // Every case number outside 0 to 12 lands here. The URL is opened through the
                // error holder's urlHandler with true and the chat parameters, and successAction
                // runs only if openUrl returns normally.
                MainActivity activity = (MainActivity) o;
                ErrorStateHolder errorStateHolder = (ErrorStateHolder) arg1;
                Intrinsics.g(errorStateHolder, "this$0");
                String url = (String) arg2;
                Intrinsics.g(url, "$url");
                Function0 successAction = (Function0) arg4;
                Intrinsics.g(successAction, "$successAction");
                Intrinsics.g(activity, "activity");
                errorStateHolder.urlHandler.openUrl(activity, url, true, (ChatParams) arg3);
                successAction.invoke();
                return Unit.a;
            }
        }
    }

    /**
     * Always selects case 8 and places sizes, counter, items and state in the slots case 8 reads:
     * arg1, arg3, arg2 and arg4.
     */
    public CompositionLambda(ArrayList sizes, Ref.IntRef counter, List items, a51 context, int flags, vi4 state) {
        this.caseIndex = 8;
        this.arg1 = sizes;
        this.arg3 = counter;
        this.arg2 = items;
        this.arg4 = state;
    }
}
