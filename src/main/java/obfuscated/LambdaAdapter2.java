/*
 * Dispatches one two-argument callback to one of thirty behaviours, cases 0 to 28 plus a default,
 * chosen by kind. Most cases read the first argument as a Composer, require a non-null second
 * argument and draw content from the captured object. The rest consume a pointer event into a
 * shared long, present a teaser, pick the coordinates of two layout hosts, forward or merge
 * changed sets, decide whether a teaser action passes, and handle a pasted clip.
 */
package obfuscated;

import android.content.ClipData;
import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// Two-argument callback whose behaviour is picked by kind; every case works on
// the captured object.
public final class LambdaAdapter2 implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 28 pick their own case, and any other value, including a
     * negative one, falls to the default renderer.
     */
    public final int kind;
    /**
     * Every branch except 21 casts this to its own expected type, so a kind paired with the wrong
     * object fails with ClassCastException only when invoke runs.
     */
    public final Object captured;

    /**
     * The leading int is dropped; this overload builds the same object as the two-argument one.
     */
    public LambdaAdapter2(int ignored, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public LambdaAdapter2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object invoke(Object a0, Object a1) {
        switch (kind) {
            // Composable branches share one shape: a0 is the Composer, a1.getClass() throws
            // NullPointerException when the second argument is null, and content is drawn with
            // updateChangedFlags(9); kinds 3, 24, 27 and the default pass updateChangedFlags(1)
            // instead.
            case 0: { Composer upto = (Composer) a0; a1.getClass(); ScreenRenderer.render((ScreenModel) captured, upto, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 1: { Composer upto2 = (Composer) a0; a1.getClass(); ((OverlayHost) captured).Content(ComposeBits.updateChangedFlags(9), upto2); return Unit.INSTANCE; }
            case 2: { Composer upto3 = (Composer) a0; a1.getClass(); ((DetailSheet) captured).Content(ComposeBits.updateChangedFlags(9), upto3); return Unit.INSTANCE; }
            case 3: { Composer upto4 = (Composer) a0; a1.getClass(); SelectAddressScreenKt.SelectAddressScreen((ListState) captured, upto4, ComposeBits.updateChangedFlags(1)); return Unit.INSTANCE; }
            case 4: {
                PointerEventHit vmVar = (PointerEventHit) a0;
                NoopBudget hw = (NoopBudget) a1;
                // Each call overwrites the shared LongRef, so it holds the value from the most
                // recent call.
                vmVar.consume();
                long a11 = hw.value;
                ((RefHolder.LongRef) captured).element = a11;
                return Unit.INSTANCE;
            }
            case 5: {
                TeaserHost oq = (TeaserHost) a0;
                Context context = (Context) a1;
                TeaserHolder ej = (TeaserHolder) captured;
                SerializablePair epVar;
                // The pair may be null; both the field state and the tag are then passed as null,
                // while the flag and the callback are still supplied.
                epVar = ej.getPair();
                // The DispatchFunction of kind 3 is passed as the final callback and carries the
                // holder and the context.
                TeaserPresenter.present(oq, context, false, epVar != null ? (TextFieldState) epVar.getFirst() : null, epVar != null ? (Tag) epVar.getSecond() : null, ej.flag, new DispatchFunction(3, ej, context));
                return Unit.INSTANCE;
            }
            case 6: {
                MeasureHost qh = (MeasureHost) a0;
                MeasureHost qh2 = (MeasureHost) a1;
                OffsetResolver offsetProvider = (OffsetResolver) captured;
                // Either host may lack a layout scope; its two coordinates then stay 0.0f.
                OffsetResolver firstScope = qh.getLayoutScope();
                OffsetResolver secondScope = qh2.getLayoutScope();
                float f1 = 0.0f;
                float f2 = 0.0f;
                if (firstScope != null) {
                    // Resolves the scope at offset zero; the low 32 bits hold the component
                    // compared first and the high 32 bits the tie-breaker, each reread as a float
                    // from its raw bits.
                    long packedXY = offsetProvider.resolve(firstScope, 0L);
                    f2 = Float.intBitsToFloat((int) (packedXY & 0x00000000FFFFFFFFL));
                    f1 = Float.intBitsToFloat((int) (packedXY >> 32));
                }
                float f3 = 0.0f;
                float f4 = 0.0f;
                if (secondScope != null) {
                    long packedXY = offsetProvider.resolve(secondScope, 0L);
                    f4 = Float.intBitsToFloat((int) (packedXY & 0x00000000FFFFFFFFL));
                    f3 = Float.intBitsToFloat((int) (packedXY >> 32));
                }
                // Orders by the lower packed component, falling back to the upper one on a tie.
                if (f2 == f4) {
                    // With lower components 5.0 and 5.0 and upper ones 1.0 and 2.0 this gives
                    // Tuple.of(1.0, 2.0); when both scopes are missing all four are 0.0f and the
                    // result is (0.0, 0.0).
                    return Tuple.of(f1, f3);
                }
                // Lower components of 3.0 and 7.0 give Tuple.of(3.0, 7.0); a NaN lower component
                // never equals anything, so it also lands here.
                return Tuple.of(f2, f4);
            }
            case 7: { Composer upto5 = (Composer) a0; a1.getClass(); ((ScreenHost) captured).Content(ComposeBits.updateChangedFlags(9), upto5); return Unit.INSTANCE; }
            case 8: { Composer upto6 = (Composer) a0; a1.getClass(); ((SettingsFragment) captured).Content(ComposeBits.updateChangedFlags(9), upto6); return Unit.INSTANCE; }
            case 9: { Composer upto7 = (Composer) a0; a1.getClass(); SettingsScreenKt.SettingsScreen((ContractSelectionViewModel3) captured, upto7, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 10: { Composer upto8 = (Composer) a0; a1.getClass(); SimCardScreenKt.SimCardStatusRow((SimCardDetails.Loaded) captured, upto8, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 11: { Composer upto9 = (Composer) a0; a1.getClass(); ((ComposableHost) captured).Content(ComposeBits.updateChangedFlags(9), upto9); return Unit.INSTANCE; }
            case 12: { Composer upto10 = (Composer) a0; a1.getClass(); ContractSimCardRoute.SimCardListRoute((SimCardViewModel2) captured, upto10, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 13: { Composer upto11 = (Composer) a0; a1.getClass(); ((SimCardListScreen) captured).Content(ComposeBits.updateChangedFlags(9), upto11); return Unit.INSTANCE; }
            case 14: { Composer upto12 = (Composer) a0; a1.getClass(); ((ScreenWrapper) captured).Content(ComposeBits.updateChangedFlags(9), upto12); return Unit.INSTANCE; }
            case 15: { Composer upto13 = (Composer) a0; a1.getClass(); SmsCardBinder.bindSmsCard((SmsCardViewModel) captured, upto13, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 16: { Composer upto14 = (Composer) a0; a1.getClass(); SmsCardBinder.bindSmsDetailCard((SmsDetailViewModel) captured, upto14, ComposeBits.updateChangedFlags(9)); return Unit.INSTANCE; }
            case 17: {
                // Reports the set when it holds an element that is not Tracked
                // or one for which isRetained(4) holds.
                Set notified = (Set) a0;
                // A SetWrapper is scanned directly through its table's control words and keys
                // without creating an iterator; other sets use the loop below with the same test.
                if (notified instanceof SetWrapper) {
                    SetTable set = ((SetWrapper) notified).table;
                    Object[] keys = set.keys;
                    long[] ctrl = set.controlBytes;
                    // A table with fewer than two control words skips the scan and reports
                    // nothing.
                    int last = ctrl.length - 2;
                    boolean forward = false;
                    search:
                    if (last >= 0) {
                        int i = 0;
                        while (true) {
                            long meta = ctrl[i];
                            // Skips a whole word when each of its eight bytes has the high bit set
                            // and the lowest bit clear, so no key in that group is read.
                            if ((~meta << 7 & meta & 0x8080808080808080L) != -9187201950435737472L) {
                                // shift is 8 for every word before last and 7 for last: with last
                                // 2, i 0 gives ~(-2)>>>31 = 0 and shift 8, while i 2 gives ~0>>>31
                                // = 1 and shift 7.
                                int shift = 8 - (~(i - last) >>> 31);
                                for (int j = 0; j < shift; j++) {
                                    // Only slots whose control byte is below 128 have their key
                                    // read; bytes are taken lowest first as meta shifts right by
                                    // 8.
                                    if ((meta & 255L) < 128) {
                                        // Word i, byte j maps to key (i << 3) + j, so word 1, byte
                                        // 3 reads keys[11].
                                        Object k = keys[(i << 3) + j];
                                        if (!(k instanceof Tracked)) {
                                            forward = true;
                                            break search;
                                        }
                                        if (((Tracked) k).isRetained(4)) {
                                            forward = true;
                                            break search;
                                        }
                                    }
                                    meta >>= 8;
                                }
                                // A shift below 8 only happens on the last word, so the scan ends
                                // here.
                                if (shift != 8) break;
                            }
                            // Also ends the scan when the last word was skipped by the group test
                            // above.
                            if (i == last) break;
                            i++;
                        }
                    }
                    // The notifier receives the whole set, not only the element that matched.
                    if (forward) ((Notifier) captured).reportChange(notified);
                } else {
                    boolean forward = false;
                    // An empty set is never forwarded.
                    if (notified instanceof Collection && ((Collection<?>) notified).isEmpty()) {
                        forward = false;
                    } else {
                        for (Iterator it = ((Iterable<?>) notified).iterator(); it.hasNext(); ) {
                            Object k = it.next();
                            if (!(k instanceof Tracked)) {
                                forward = true;
                                break;
                            }
                            if (((Tracked) k).isRetained(4)) {
                                forward = true;
                                break;
                            }
                        }
                    }
                    if (forward) ((Notifier) captured).reportChange(notified);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Merges the delivered set into the pending changes with a CAS loop.
                Set added = (Set) a0;
                while (true) {
                    SnapshotStateObserver snap = (SnapshotStateObserver) captured;
                    // pending holds null, a Set or a List; any other value raises an error before
                    // any swap.
                    AtomicReference pending = snap.pending;
                    Object previous = pending.get();
                    Collection merged;
                    // With nothing pending, the delivered set itself becomes the pending value.
                    if (previous == null) {
                        merged = (Collection) added;
                    } else if (previous instanceof Set) {
                        merged = (Collection) CollectionUtils.unionOf(new Set[]{(Set) previous, added});
                    } else {
                        if (!(previous instanceof List)) {
                            androidx.compose.runtime.ComposeRuntimeErrors.raise("Unexpected notification");
                            throw new NothingValueException();
                        }
                        merged = CollectionUtils.mergeCollections((Collection) previous, (Iterable) CollectionUtils.asIterable(added));
                    }
                    // compareAndSet is retried only while pending still holds previous; once
                    // another thread has swapped in a new value, the outer loop rereads it and
                    // rebuilds merged.
                    do {
                        if (pending.compareAndSet(previous, merged)) {
                            // The SnapshotCallback of kind 2 is handed to onChanged only when the
                            // observer reports it is scheduled; the merge is stored either way.
                            if (snap.isScheduled()) {
                                SnapshotCallback task = new SnapshotCallback(2, snap);
                                snap.onChanged.invoke(task);
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pending.get() == previous);
                }
            }
            case 19: { Composer upto15 = (Composer) a0; a1.getClass(); ((ContractFragment) captured).Content(ComposeBits.updateChangedFlags(9), upto15); return Unit.INSTANCE; }
            case 20: { Composer upto16 = (Composer) a0; a1.getClass(); ((ScreenHolder) captured).Content(ComposeBits.updateChangedFlags(9), upto16); return Unit.INSTANCE; }
            case 21: {
                // Decides from the current state and the pending action whether the action is let through.
                PendingState currentState = (PendingState) a0;
                ContractTeaser pendingAction = (ContractTeaser) a1;
                boolean showSheet;
                // Example: a null state with StartLegitimationTeaser gives true, a non-null state
                // with that teaser gives false, and any teaser outside the four listed types gives
                // true.
                if (currentState != null || !(pendingAction instanceof ContractTeaser.StartLegitimationTeaser)) {
                    if ((pendingAction instanceof ContractTeaser.StartLegitimationTeaser) || (pendingAction instanceof ContractTeaser.NoneTeaser) || (pendingAction instanceof ContractTeaser.ContactServiceTeaser) || (pendingAction instanceof ContractTeaser.ActivateSimTeaser)) {
                        showSheet = false;
                    } else {
                        showSheet = true;
                    }
                } else {
                    showSheet = true;
                }
                // The boolean is boxed into the Object return.
                return showSheet;
            }
            case 22: { Composer upto17 = (Composer) a0; a1.getClass(); ((TelephonyConsumptionDetailsScreen) captured).Content(ComposeBits.updateChangedFlags(9), upto17); return Unit.INSTANCE; }
            case 23: {
                ClipHolder pasted = (ClipHolder) a0;
                ClipTarget targetField = (ClipTarget) a1;
                PointerGestureController rcw = (PointerGestureController) captured;
                // The controller is reset and its handler flushed before the clip is read,
                // whatever is done with the clip afterwards.
                rcw.reset();
                rcw.handler.flush();
                // Joins the text of the items, one per line, when at least one item carries text.
                String text = null;
                ClipData clipData = pasted.clip;
                boolean anyText = false;
                // This pass only tests for text, so a clip without any leaves text null and skips
                // the builder.
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    anyText = (anyText || clipData.getItemAt(i).getText() != null);
                }
                if (anyText) {
                    StringBuilder sb = new StringBuilder();
                    ClipData data = pasted.clip;
                    boolean hasAnyText = false;
                    for (int i = 0; i < data.getItemCount(); i++) {
                        CharSequence charSequence = data.getItemAt(i).getText();
                        if (charSequence != null) {
                            // Separators go only between items that have text: items "a", null,
                            // "b" give "a\nb".
                            if (hasAnyText) {
                                sb.append("\n");
                            } else {
                                hasAnyText = true;
                            }
                            sb.append(charSequence);
                        }
                    }
                    text = sb.toString();
                }
                Function1 counterWrapper = CounterResolver.resolve(rcw);
                // A resolved counter takes precedence: the whole clip is wrapped in a ScopedValue
                // and handed on, and the text is not shown.
                if (counterWrapper != null) {
                    ScopedValue payload = new ScopedValue(pasted, 0);
                    ((NestedCounter) counterWrapper.get()).wrap(payload);
                    return Boolean.TRUE;
                }
                if (text != null) {
                    // Otherwise the joined text goes to the snackbar with the arguments false and
                    // 14.
                    SnackbarHelper.show(rcw.context, text, false, 14);
                    return Boolean.TRUE;
                }
                // True is also returned when no counter resolves and the clip carries no text.
                return Boolean.TRUE;
            }
            case 24: {
                Composer upto18 = (Composer) a0;
                a1.getClass();
                ((ComposableSlot) captured).render(ComposeBits.updateChangedFlags(1), upto18);
                return Unit.INSTANCE;
            }
            case 25: { Composer upto19 = (Composer) a0; a1.getClass(); ((ContractNavigationFragment) captured).Content(ComposeBits.updateChangedFlags(9), upto19); return Unit.INSTANCE; }
            case 26: { Composer upto20 = (Composer) a0; a1.getClass(); ((SimTypeScreen) captured).Content(ComposeBits.updateChangedFlags(9), upto20); return Unit.INSTANCE; }
            case 27: { Composer upto21 = (Composer) a0; a1.getClass(); SimCardPanel.render((SimCardUiModel) captured, upto21, ComposeBits.updateChangedFlags(1)); return Unit.INSTANCE; }
            case 28: { Composer upto22 = (Composer) a0; a1.getClass(); ((SimCardRoute) captured).Content(ComposeBits.updateChangedFlags(9), upto22); return Unit.INSTANCE; }
            // Any kind outside 0 to 28 lands here and renders the captured SimCardViewState.
            default: { Composer upto23 = (Composer) a0; a1.getClass(); SmsRendererModule.render((SimCardViewState) captured, upto23, ComposeBits.updateChangedFlags(1)); return Unit.INSTANCE; }
        }
    }
}
