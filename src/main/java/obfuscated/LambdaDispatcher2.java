/*
 * One Function0 class holds a target object and an integer kind fixed at construction, and invoke
 * switches on kind to run one of many unrelated actions against that target. These include reading
 * a value, draining observer buckets, firing an intent, sending view model events, styling a
 * window or returning the target itself. The target must be of the type the chosen case casts it
 * to, otherwise invoke throws ClassCastException. Any kind not listed falls to the default branch,
 * which treats the target as a FallbackSource.
 */
package obfuscated;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import de.talvovio.meincongstar.core.domain.Status;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Synthesized lambda dispatcher — runtime-branched kotlin.jvm.functions.Function0
public final class LambdaDispatcher2 implements Function0
{
    public final Object target;
    public final int kind;

    public LambdaDispatcher2(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // slot index within a metadata group, shared across the loops of case 2
        int k = 0;
        final int kind = this.kind;
        switch (kind) {
            case 1: {
                // The holder's value must be set before reading; a null value throws
                // IllegalArgumentException before the reader is called.
                final ValueHolder holder = (ValueHolder)this.target;
                final ValueReader reader = holder.reader;
                final Object value = holder.value;
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return reader.read(holder, value);
            }
            case 2: {
                // Drains every observed entry: for each one it visits all filled slots of its
                // bucket, passes each stored value to that entry's callback, then compacts the
                // bucket. The whole pass repeats until hasPendingChanges reports false.
                final StateChangeObserver stateObserver = (StateChangeObserver)this.target;
                while (true) {
                    synchronized (stateObserver.lock) {
                        // Because Java locks are reentrant, a callback on the same thread could
                        // reach this point again; the applying flag makes such a nested call skip
                        // the drain, and finally resets the flag even when a callback throws.
                        if (!stateObserver.applying) {
                            stateObserver.applying = true;
                            try {
                                final ObserverList observers = stateObserver.observers;
                                final Object[] content = observers.content;
                                final int size = observers.size;
                                int i = 0;
                                while (i < size) {
                                    final StateChangeObserver.ObservedEntry observedEntry = (StateChangeObserver.ObservedEntry)content[i];
                                    final ObserverBucket bucket = observedEntry.bucket;
                                    final Object[] values = bucket.values;
                                    final long[] bitset = bucket.bitset;
                                    final int length = bitset.length - 2;
                                    if (length >= 0) {
                                        int j = 0;
                                        while (true) {
                                            long n = bitset[j];
                                            // skip groups whose slots are all empty or deleted
                                            if ((~n << 7 & n & 0x8080808080808080L) != -9187201950435737472L) {
                                                // n2 is 8 for every group before the last and 7 for
                                                // the last one. When j equals length, ~0 >>> 31 is
                                                // 1, while for j below length the shifted value is
                                                // 0. After a short group the scan stops.
                                                final int n2 = 8 - (~(j - length) >>> 31);
                                                for (; k < n2; k++) {
                                                    // The code treats a marker byte below 128 (high bit
                                                    // clear) as a filled slot whose value goes to the
                                                    // callback; shifting n by 8 then exposes the next
                                                    // slot's marker.
                                                    if ((n & 0xffL) < 128L) {
                                                        // The value index is the group number times eight
                                                        // plus the slot, so group 2, slot 3 reads
                                                        // values[19].
                                                        final Object o = values[(j << 3) + k];
                                                        observedEntry.callback.invoke(o);
                                                    }
                                                    n >>= 8;
                                                }
                                                if (n2 != 8) {
                                                    break;
                                                }
                                            }
                                            if (j == length) {
                                                break;
                                            }
                                            j++;
                                            k = 0;
                                        }
                                    }
                                    bucket.compact();
                                    i++;
                                    k = 0;
                                }
                            }
                            finally {
                                stateObserver.applying = false;
                            }
                        }
                    }
                    // Changes that arrived during the pass trigger another full pass, and k is
                    // reset so that pass starts at slot 0.
                    if (!stateObserver.hasPendingChanges()) {
                        return UnitValue.INSTANCE;
                    }
                    k = 0;
                }
            }
            case 3: {
                final RemoteAction remoteAction = (RemoteAction)this.target;
                final RemoteActionSupport support = RemoteActionSupport.INSTANCE;
                // Fires the RemoteAction's PendingIntent through PendingIntentSender.
                final PendingIntent actionIntent = remoteAction.getActionIntent();
                PendingIntentSender.send(actionIntent);
                return UnitValue.INSTANCE;
            }
            case 4: {
                return 0L;
            }
            case 5: {
                final SectionState sectionState = (SectionState)this.target;
                // Passes the negated expanded flag, so an expanded section requests collapse and a
                // collapsed one requests expansion.
                sectionState.onToggle.invoke((Object)(sectionState.expanded ^ true));
                return UnitValue.INSTANCE;
            }
            case 6: {
                final FocusRequester focusRequester = (FocusRequester)this.target;
                FocusRequester.requestFocus(focusRequester);
                return UnitValue.INSTANCE;
            }
            case 7: {
                throw null;
            }
            case 8: {
                return ((ValueSupplier)this.target).get();
            }
            case 9: {
                final EventViewModel eventViewModel = (EventViewModel)this.target;
                eventViewModel.launcher.launch();
                return UnitValue.INSTANCE;
            }
            case 10: {
                return ArrayConversions.toList((Object[])this.target);
            }
            case 11: {
                final LoginDataStore loginDataStore = (LoginDataStore)this.target;
                return loginDataStore.cryptoUtil.read();
            }
            case 12: {
                final PresetHolder presetHolder = (PresetHolder)this.target;
                presetHolder.onApply.invoke();
                return UnitValue.INSTANCE;
            }
            case 13: {
                // Kinds 13 and 18 both return the target unchanged, acting as a constant supplier.
                return this.target;
            }
            case 14: {
                ((Callback0)this.target).invoke();
                return UnitValue.INSTANCE;
            }
            case 15: {
                final ValueState progress = (LayoutAnimationSource)this.target;
                return ((Number)progress.getValue()).floatValue();
            }
            case 16: {
                ((EventSink)this.target).invoke(new AppEvent.Navigate("logout"));
                return UnitValue.INSTANCE;
            }
            case 17: {
                final Window window = (Window)this.target;
                // A null window is ignored. Otherwise the window gets no dim, elevation or
                // animations, full size, and system bar colors from the app palette.
                if (window != null) {
                    window.setDimAmount(0.0f);
                    window.setElevation(0.0f);
                    window.setWindowAnimations(-1);
                    // -1 for both dimensions is MATCH_PARENT, so the window fills its parent in
                    // width and height.
                    window.setLayout(-1, -1);
                    // Integer.MIN_VALUE is the high bit Android defines as
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs for the bar colors
                    // set next to take effect.
                    window.addFlags(Integer.MIN_VALUE);
                    final ColorPalette3 colors = AppDimens.colors;
                    window.setNavigationBarColor(DurationUnits.toArgb(colors.scrim));
                    window.setStatusBarColor(DurationUnits.toArgb(colors.outlineVariant));
                    final View decorView = window.getDecorView();
                    final WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(window, decorView);
                    // Passing false to both calls makes the status and navigation bars draw light
                    // icons.
                    windowInsetsHelper.setLightStatusBars(false);
                    windowInsetsHelper.setLightNavigationBars(false);
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                return this.target;
            }
            case 19: {
                // Each call returns a fresh iterator from the target Iterable.
                return ((Iterable)this.target).iterator();
            }
            case 20: {
                final Composer composer = (Composer)this.target;
                try {
                    final Object[] args = ArgsFactory.create(0, null);
                    final Object[] copy = Arrays.copyOf(args, args.length);
                    ReflectionInvoker.invokeMethod(null, null, composer, copy);
                }
                catch (Throwable t) {
                    for (Throwable t2 = t; t2 instanceof ReflectiveOperationException; ) {
                        t2 = t2.getCause();
                        if (t2 == null) {
                            break;
                        }
                    }
                    final int defaultCode = ErrorCodes.DEFAULT;
                    throw null;
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                final float closeButtonSize = BottomSheetKt.closeButtonSize;
                final DefaultRangeOps defaultRangeOps = (DefaultRangeOps)this.target;
                // Wraps the empty Modifier with nested scrolling that uses the target as the
                // connection and a null dispatcher.
                return NestedScrollModifierKt.nestedScroll(Modifier.Companion, defaultRangeOps, null);
            }
            case 22: {
                return UnitValue.INSTANCE;
            }
            case 23: {
                final RefHolder.ObjectRef webViewRef = (RefHolder.ObjectRef)this.target;
                final WebView webView = (WebView)webViewRef.element;
                // The WebView reference may still be empty; back navigation happens only once it
                // holds a view.
                if (webView != null) {
                    webView.goBack();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                ((ContractViewModel2)((ContractViewHolder)this.target).stateFlow.getValue()).onEvent(ContractEvent.Refresh.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 25: {
                ((ConnectionDataViewModel)((ConnectionDataFragment)this.target).stateFlow.getValue()).onEvent(ConnectionEvent.Retry.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 26: {
                final ESimViewModel esimViewModel = (ESimViewModel)this.target;
                final List list = CollectionUtils.singletonList("mein-vertrag");
                // Reports a single content group, "mein-vertrag", to analytics.
                AnalyticsTracker.sendContentGroupsOnly(esimViewModel.tracking, list);
                return UnitValue.INSTANCE;
            }
            case 27: {
                return new ResultWrapper((RawResult)this.target);
            }
            case 28: {
                return ((ContractSource)this.target).getContract();
            }
            case 0: {
                final ManageSimViewModel viewModel = (ManageSimViewModel)this.target;
                final SimCard simCard = (SimCard)viewModel.simCard.getValue();
                // A missing SIM card has a null status and so does not match. Only an ORDERED card
                // pops navigation and shows the not-available notice, and tracking and loading
                // still run afterwards in both cases.
                if ((simCard != null ? simCard.status : null) == Status.ORDERED) {
                    NavigationHelper.popWithDefaults(viewModel.navController);
                    final NotificationHandler.Listener listener = NotificationHandler.listener;
                    viewModel.notificationHandler.show(de.talvovio.meincongstar.R.string.manage_sim_not_available, null);
                }
                // The third content group is built from the current contract link value and the
                // "sim-verwalten-" literal.
                final List listOf = CollectionUtils.listOf("vertrag", "sim-karten-und-esim", BindingHelper.append(viewModel.contractLink.getValue(), "sim-verwalten-"));
                AnalyticsTracker.sendContentGroupsOnly(viewModel.tracking, listOf);
                // SIM cards are loaded on every call. Restoring the selected SIM runs only when
                // linkOpened is set, and clearing the flag makes later calls skip it.
                PermissionUtils.launch(ViewModelScope.scopeOf(viewModel), new LoadSimCardsTask(viewModel, null));
                if (viewModel.linkOpened) {
                    PermissionUtils.launch(ViewModelScope.scopeOf(viewModel), new RestoreSelectedSimTask(viewModel, null));
                    viewModel.linkOpened = false;
                }
                return UnitValue.INSTANCE;
            }
            default: {
                return ((FallbackSource)this.target).get();
            }
        }
    }
}
