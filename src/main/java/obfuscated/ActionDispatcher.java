/*
 * Bundles four captured objects and an integer kind into one Function0 whose invoke runs one of
 * seven bodies chosen by kind. Kinds 0 and 1 pass an AddressSelected action to a callback and then
 * launch a sheet coroutine. Kind 2 routes an ActionResult through a Debouncer. Kind 3 runs a
 * composer call while composer and bookkeeping state are swapped. Kind 4 restarts a slot task when
 * its key pair changes, kind 5 calls u.d on one of two requesters based on two error flags, and
 * every other kind moves a work spec to the foreground. The four Object fields have no fixed
 * meaning: each case casts them to its own types.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the captured values of several lambdas; {@code kind} selects which body runs.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Selects the body that invoke runs: 0 to 5 each pick their own case, and every other value,
     * negatives included, falls to the default foreground-work branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object context;
    public final Object extra;

    /**
     * Stores the arguments in order as primary, secondary, context and extra; their runtime types
     * must match what the chosen kind's case casts them to, or invoke throws ClassCastException.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) { this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.context = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Function1 action = (Function1) this.primary;
                AddressProposalState state = (AddressProposalState) this.secondary;
                CoroutineScopeProvider scope = (CoroutineScopeProvider) this.context;
                Intrinsics.checkNotNullParameter(scope, "$scope");
                SheetScope sheetState = (SheetScope) this.extra;
                Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
                action.invoke(new AddressProposalState.Action.AddressSelected(state));
                // The callback receives the action before the coroutine is launched; the two nulls
                // and the trailing 3 are passed to CoroutineLauncher.launch as they stand.
                CoroutineLauncher.launch(scope, null, null, new ShowSheetContinuation(sheetState, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onAction = (Function1) this.primary;
                UiState uiState = (UiState) this.secondary;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                CoroutineScopeProvider coroutineScope = (CoroutineScopeProvider) this.context;
                Intrinsics.checkNotNullParameter(coroutineScope, "$scope");
                SheetScope sheetState2 = (SheetScope) this.extra;
                Intrinsics.checkNotNullParameter(sheetState2, "$sheetState");
                // Unlike case 0, this passes the address read from the UiState rather than the
                // state object itself, and launches DismissSheetContinuation instead of
                // ShowSheetContinuation.
                onAction.invoke(new AddressProposalState.Action.AddressSelected(uiState.address));
                CoroutineLauncher.launch(coroutineScope, null, null, new DismissSheetContinuation(sheetState2, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                Debouncer debouncer = (Debouncer) this.secondary;
                Intrinsics.checkNotNullParameter(debouncer, "$debouncer");
                ActionResult result = (ActionResult) this.context;
                Function1 onEvent = (Function1) this.primary;
                Function0 onNavigateHome = (Function0) this.extra;
                // When the debouncer refuses the run, nothing else happens and Unit is returned;
                // otherwise a Failure emits Failed with its error, and a Cancelled result calls
                // the home callback.
                if (debouncer.canRun()) {
                    if (result instanceof ActionResult.Failure) {
                        onEvent.invoke(new ActionEvent.Failed(((ActionResult.Failure) result).error));
                    } else if (result instanceof ActionResult.Cancelled) {
                        onNavigateHome.invoke();
                    } else {
                        // Any other result type lands here, and so does a null result, because
                        // instanceof is false for null.
                        throw new UnknownActionException();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerState from = (ComposerState) this.secondary;
                androidx.compose.runtime.y to = (androidx.compose.runtime.y) this.context;
                ChangeList changeList = (ChangeList) this.extra;
                androidx.compose.runtime.b composer = (androidx.compose.runtime.b) this.primary;
                ComposerBookkeeping bookkeeping = composer.N;
                ComposerState oldState = bookkeeping.state;
                // Three nested try/finally blocks save bookkeeping.state, the composer's H_2, p_2
                // and w_2, and bookkeeping.recomposing, then set new values; each finally restores
                // its saved values even if j0 throws, so the composer and bookkeeping leave this
                // case as they entered.
                try {
                    bookkeeping.state = from;
                    androidx.compose.runtime.y oldReader = composer.H_2;
                    int[] oldOverrides = composer.p_2;
                    SlotTable oldTable = composer.w_2;
                    // p_2 and w_2 stay null for the duration of the j0 call, while H_2 holds the
                    // captured target; recomposing is false only around that call.
                    composer.p_2 = null;
                    composer.w_2 = null;
                    try {
                        composer.H_2 = to;
                        boolean oldRecomposing = bookkeeping.recomposing;
                        try {
                            bookkeeping.recomposing = false;
                            composer.j0(changeList.start, changeList.group, changeList.end, true);
                        } finally {
                            bookkeeping.recomposing = oldRecomposing;
                        }
                    } finally {
                        composer.H_2 = oldReader;
                        composer.p_2 = oldOverrides;
                        composer.w_2 = oldTable;
                    }
                } finally {
                    bookkeeping.state = oldState;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StateHolderBuilder.Slot slot = (StateHolderBuilder.Slot) this.secondary;
                Object current = slot.current;
                Object value = this.primary;
                // The captured value and pending objects must be non-null, because equals is
                // called on each of them directly.
                boolean equals = value.equals(current);
                Object pending = this.context;
                // Restart only when the key pair changed
                if (!equals || !pending.equals(slot.pending)) {
                    // Storing the new pair first means a later invocation with the same pair
                    // compares equal and does nothing. Example: a slot holding (A, B) and a
                    // captured pair (A, C) differ in pending, so the slot becomes (A, C), a new
                    // SlotTask replaces job, active is set to TRUE, ready becomes false and
                    // started becomes true.
                    slot.current = value;
                    slot.pending = pending;
                    ValueState pendingValue = (ValueState) this.extra;
                    slot.job = new SlotTask<>(pendingValue, slot.source, value, pending, null);
                    MutableValueState active = slot.owner.active;
                    Boolean bool = Boolean.TRUE;
                    ((MutableStateImpl) active).setValue(bool);
                    slot.ready = false;
                    slot.started = true;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ReadableState showTermsSwitchError = (MutableValueState) this.primary;
                Intrinsics.checkNotNullParameter(showTermsSwitchError, "$showTermsSwitchError");
                androidx.compose.ui.focus.u agbErrorFocusRequester = (androidx.compose.ui.focus.u) this.secondary;
                Intrinsics.checkNotNullParameter(agbErrorFocusRequester, "$agbErrorFocusRequester");
                ReadableState showRevokeInfoSwitchError = (MutableValueState) this.context;
                Intrinsics.checkNotNullParameter(showRevokeInfoSwitchError, "$showRevokeInfoSwitchError");
                androidx.compose.ui.focus.u withDrawalErrorFocusRequester = (androidx.compose.ui.focus.u) this.extra;
                Intrinsics.checkNotNullParameter(withDrawalErrorFocusRequester, "$withDrawalErrorFocusRequester");
                // u.d is called on agbErrorFocusRequester when the terms flag is true; otherwise
                // it is called on withDrawalErrorFocusRequester only if the revoke-info flag is
                // true, so at most one requester is passed per call. Both states must hold
                // non-null Booleans, or the unboxing throws NullPointerException.
                if (Boolean.valueOf(((Boolean) showTermsSwitchError.getValue()).booleanValue()).booleanValue()) {
                    androidx.compose.ui.focus.u.d(agbErrorFocusRequester);
                } else if (Boolean.valueOf(((Boolean) showRevokeInfoSwitchError.getValue()).booleanValue()).booleanValue() && !((Boolean) showTermsSwitchError.getValue()).booleanValue()) {
                    androidx.compose.ui.focus.u.d(withDrawalErrorFocusRequester);
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = WorkForegroundUpdater.flags;
                WorkForegroundUpdater updater = (WorkForegroundUpdater) this.primary;
                UUID id = (UUID) this.secondary;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.context;
                Context fContext = (Context) this.extra;
                String stringId = id.toString();
                // The spec is looked up by the UUID's string form; a missing spec, or one whose
                // state is finished, falls through to the IllegalStateException below.
                WorkSpecRecord workSpec = updater.workSpecDao.getWorkSpec(stringId);
                if (workSpec != null) {
                    if (!workSpec.state.isFinished()) {
                        WorkProcessor processor = updater.processor;
                        // Under the processor lock, the entry is moved from workInfoMap to
                        // trackedWork. The first move creates and acquires the wake lock kept in
                        // foregroundLock, and later moves reuse it while it is non-null. With no
                        // entry for the id, only the debug line runs.
                        synchronized (processor.lock) {
                            Logger.get().debug(WorkProcessor.TAG, "Moving WorkSpec (" + stringId + ") to the foreground");
                            ForegroundWorkInfo workInfo = (ForegroundWorkInfo) processor.workInfoMap.remove(stringId);
                            if (workInfo != null) {
                                if (processor.foregroundLock == null) {
                                    PowerManager.WakeLock newWakeLock = WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck");
                                    processor.foregroundLock = newWakeLock;
                                    newWakeLock.acquire();
                                }
                                processor.trackedWork.put(stringId, workInfo);
                                Intent start = androidx.work.impl.foreground.b.a(processor.context, WorkGenerationalIds.of(workInfo.spec), foregroundInfo);
                                Context context = processor.context;
                                // API level 26 and above start the service through
                                // startForegroundService; older releases use startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    PermissionProvider.Api26.startForegroundService(context, start);
                                } else {
                                    context.startService(start);
                                }
                            }
                        }
                        GenerationalId generationalId = WorkGenerationalIds.of(workSpec);
                        String tag = androidx.work.impl.foreground.b.j;
                        // This runs whether or not an entry was moved: an ACTION_NOTIFY intent
                        // carrying the notification id, service type, notification, work spec id
                        // and generation is sent to SystemForegroundService, and invoke then
                        // returns null rather than Unit.
                        Intent notifyIntent = new Intent(fContext, SystemForegroundService.class);
                        notifyIntent.setAction("ACTION_NOTIFY");
                        notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                        notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                        notifyIntent.putExtra("KEY_GENERATION", generationalId.generation);
                        fContext.startService(notifyIntent);
                        return null;
                    }
                }
                throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
        }

    }

    /**
     * Constructor for kind 2 that puts each argument into the field that case reads, an order that
     * differs from the five-argument constructor.
     */
    public ActionDispatcher(Debouncer debouncer, ActionResult result, Function1 onEvent, Function0 onNavigateHome) {
        this.kind = 2;
        this.secondary = debouncer;
        this.context = result;
        this.primary = onEvent;
        this.extra = onNavigateHome;
    }
}
