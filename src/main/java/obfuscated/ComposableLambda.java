/*
 * Packs many small two-argument callbacks into one class: kind picks a branch of invoke, and arg0
 * and arg1 hold the values that branch captured. Most branches receive a Compose Composer plus an
 * Integer and forward their captured values to one composable function, with a fixed flags value
 * from ComposeBits.changed. The other branches measure a subcompose layout, relay float changes,
 * fill an array, route snapshot events or pass on web navigation state. Every branch returns
 * Unit.INSTANCE except the measuring one, which returns the measure policy's result. invoke only
 * reads the final fields, but some branches change the objects those fields point to.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 0 to 28 have their own case, and any other value, negative
     * ones included, falls to the default branch that calls ListItemsKt.Items.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind; a value of the wrong type fails with
     * ClassCastException only when invoke reaches that branch's cast.
     */
    public final Object arg0;
    public final Object arg1;

    /**
     * Kind comes first here; the other constructor takes it last.
     */
    public ComposableLambda(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * For composable branches first is the Composer and second an Integer that is unboxed and then
     * ignored; the other branches give both arguments their own meaning, named in each case.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        switch (this.kind) {
            case 0: {
                // Case 0 casts arg0 to LayoutSlot and has it render the captured ComposeLayout
                // with this composer.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                LayoutSlot layoutSlot = LayoutSlot.INSTANCE;
                ((LayoutSlot) arg0).invoke((ComposeLayout) arg1, composer, ComposeBits.changed(7));
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 wraps the scope and the incoming constraints in a MeasureScopeWrapper,
                // subcomposes the captured ComposeLayout through a LayoutContent under the key
                // Unit.INSTANCE, and returns what the captured RowMeasurePolicy measures from
                // those measurables under the same constraints.
                SubcomposeLayoutScope subcomposeLayout = (SubcomposeLayoutScope) first;
                SizeUtils constraints = (SizeUtils) second;
                MeasureScopeWrapper measureScopeWrapper = new MeasureScopeWrapper(subcomposeLayout, constraints.constraints);
                Unit unit = Unit.INSTANCE;
                List measurables = subcomposeLayout.subcompose(unit, new ComposeLayout(-431986394, new LayoutContent((ComposeLayout) arg1, measureScopeWrapper), true));
                return ((RowMeasurePolicy) arg0).measure(subcomposeLayout, (List) measurables, constraints.constraints);
            }
            case 2: {
                // Case 2 draws the captured Drawable through the captured IconPainter.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                IconPainter iconPainter = IconPainter.INSTANCE;
                ((IconPainter) arg0).invoke((Drawable) arg1, composer, ComposeBits.changed(49));
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 calls the listener before storing value in the FloatRef, so during
                // onChange the ref still holds the previous first value; after calls with 1.0 and
                // then 2.5 it holds 2.5.
                float value = ((Float) first).floatValue();
                float fix = ((Float) second).floatValue();
                ((FloatPairListener) arg0).onChange(value, fix);
                RefHolder.FloatRef last = (RefHolder.FloatRef) arg1;
                last.element = value;
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 4, 7, 8, 11, 13, 16, 20, 21, 24, 25, 26 and 28 share one shape: arg0 is a
                // screen's state, checked for null, and arg1 is the onEvent function passed with
                // it to that screen's content composable; onEvent itself is not checked.
                AppSettingsUiState appSettingsUiState = (AppSettingsUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(appSettingsUiState, "$uiState");
                AppSettingsScreens.Content(appSettingsUiState, onEvent, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 5 and 6 need a non-null screen object in arg0; case 5 gives it the
                // captured ComposeLayout to wrap, and case 6 gives it a View, also checked for
                // null, to embed.
                de.talvovio.meincongstar.core.ui.AbstractScreen screen = (de.talvovio.meincongstar.core.ui.AbstractScreen) arg0;
                Intrinsics.checkNotNullParameter(screen, "$tmp0_rcvr");
                screen.wrapContent((ComposeLayout) arg1, composer, ComposeBits.changed(71));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                de.talvovio.meincongstar.core.ui.AbstractScreen screen = (de.talvovio.meincongstar.core.ui.AbstractScreen) arg0;
                Intrinsics.checkNotNullParameter(screen, "$tmp0_rcvr");
                View view = (View) arg1;
                Intrinsics.checkNotNullParameter(view, "$view");
                screen.embedView(view, composer, ComposeBits.changed(73));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                Easing easing = BillsViewKt.defaultEasing;
                BillsUiState billsUiState = (BillsUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(billsUiState, "$uiState");
                BillsViewKt.billsContent(billsUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                BookSimCardOverviewUiState bookSimCardOverviewUiState = (BookSimCardOverviewUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(bookSimCardOverviewUiState, "$uiState");
                SimCardOverviewScreens.OverviewContent(bookSimCardOverviewUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 9 and 10 check both captured values for null before passing them on: case
                // 9 a price with its order click handler, case 10 an address string with its
                // change handler.
                FormattedPrice formattedPrice = (FormattedPrice) arg0;
                Function0 onOrderClick = (Function0) arg1;
                Intrinsics.checkNotNullParameter(formattedPrice, "$price");
                Intrinsics.checkNotNullParameter(onOrderClick, "$onOrderClick");
                SimCardOverviewScreens.PriceSummary(formattedPrice, onOrderClick, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                String address = (String) arg0;
                Function0 onChangeAddressClick = (Function0) arg1;
                Intrinsics.checkNotNullParameter(address, "$address");
                Intrinsics.checkNotNullParameter(onChangeAddressClick, "$onChangeAddressClick");
                SimCardOverviewScreens.ChangeAddressSection(address, onChangeAddressClick, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ContactDataUiState contactDataUiState = (ContactDataUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(contactDataUiState, "$uiState");
                ChangeContactDataKt.Content(contactDataUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Only the state is checked for null here; the actions object is passed to
                // RelocationInfo unchecked.
                RelocationState relocationState = (RelocationState) arg0;
                RelocationActions relocationActions = (RelocationActions) arg1;
                Intrinsics.checkNotNullParameter(relocationState, "$state");
                ChangeContactDataKt.RelocationInfo(relocationState, relocationActions, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                DataPassesUiState dataPassesUiState = (DataPassesUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(dataPassesUiState, "$uiState");
                DataPassesScreensKt.dataPassesBody(dataPassesUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 14: {
                Unit unused = (Unit) first;
                // Case 14 fills a ResultEntry array one slot per call: the shared IntRef gives the
                // index and is advanced first, so entries A, B and C sent with the counter at 0
                // land at 0, 1 and 2 and leave it at 3; an index at or past the array length
                // throws ArrayIndexOutOfBoundsException. The first argument is only checked for
                // null.
                ResultEntry.Builder element = (ResultEntry.Builder) second;
                Intrinsics.checkNotNullParameter(unused, "<unused var>");
                Intrinsics.checkNotNullParameter(element, "element");
                RefHolder.IntRef counter = (RefHolder.IntRef) arg1;
                int i = counter.element;
                counter.element = i + 1;
                ((ResultEntry[]) arg0)[i] = element;
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 15, 22, 23, 27 and the default, like 0 and 2, pass both captured values
                // straight through without null checks.
                int changed = ComposeBits.changed(1);
                ModifierHelper.apply((Modifier) arg0, (Palette) arg1, composer, changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                CommunicationSettingsState uiState = (CommunicationSettingsState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                CommunicationSettingsScreenKt.SettingSectionList(uiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 17: {
                // Case 17 routes by event type: a ChangeEvent goes to onChangeEvent; a RecordEvent
                // whose value is not NoValue is passed with position to
                // androidx.compose.runtime.e.g on arg1 and then to onRecord; a
                // androidx.compose.runtime.v gets the same g call followed by its d method; a
                // RecordEvent holding NoValue and every other type are ignored.
                int position = ((Integer) first).intValue();
                if (second instanceof ChangeEvent) {
                    ((SnapshotObserver) arg0).onChangeEvent((ChangeEvent) second);
                } else if (!(second instanceof RecordEvent)) {
                    if (second instanceof androidx.compose.runtime.v) {
                        androidx.compose.runtime.e.g((androidx.compose.runtime.B) arg1, position, second);
                        ((androidx.compose.runtime.v) second).d();
                    }
                } else if (!(((RecordEvent) second).value instanceof NoValue)) {
                    androidx.compose.runtime.e.g((androidx.compose.runtime.B) arg1, position, second);
                    ((SnapshotObserver) arg0).onRecord((RecordEvent) second);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Case 18 passes url and the negation of canGoBack to the captured callback, so
                // canGoBack true sends false, then stores the boxed canGoBack in the captured
                // state.
                Boolean canGoBackBoxed = (Boolean) first;
                boolean canGoBack = canGoBackBoxed.booleanValue();
                String url = (String) second;
                ComposableLambda callback = (ComposableLambda) arg0;
                MutableValueState canGoBackOnWebDelegate = (MutableValueState) arg1;
                Intrinsics.checkNotNullParameter(canGoBackOnWebDelegate, "$canGoBackOnWeb$delegate");
                callback.invoke(url, Boolean.valueOf(!canGoBack));
                canGoBackOnWebDelegate.setValue(canGoBackBoxed);
                return Unit.INSTANCE;
            }
            case 19: {
                // Case 19 calls flag.getClass() first, so a null flag throws before anything else
                // runs. It then passes url and flag unchanged to the wrapped function, and only
                // after that call writes a non-null url into currentUrl of the UrlState held by
                // arg1.
                String url = (String) first;
                Boolean flag = (Boolean) second;
                flag.getClass();
                TwoArgFunction twoArgFunction = (TwoArgFunction) arg0;
                androidx.lifecycle.V viewModelHolder = (androidx.lifecycle.V) arg1;
                twoArgFunction.invoke(url, flag);
                UrlState urlState = (UrlState) viewModelHolder.getValue();
                if (url != null) {
                    urlState.currentUrl.setValue(url);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ConnectionDataConfigUiState connectionDataConfigUiState = (ConnectionDataConfigUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(connectionDataConfigUiState, "$uiState");
                ConnectionDataConfigKt.ConnectionDataConfigContent(connectionDataConfigUiState, onEvent, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TextStyle textStyle = ConnectionDataScreenKt.columnTextStyle;
                ConnectionDataUiState connectionDataUiState = (ConnectionDataUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(connectionDataUiState, "$uiState");
                ConnectionDataScreenKt.ConnectionDataList(connectionDataUiState, onEvent, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposeBits.changed(1);
                ((ListRenderer) arg0).render((ListItemData) arg1, composer, changed);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposeBits.changed(49);
                TopBarKt.TopBar((TopBarState) arg0, (ComposeLayout) arg1, composer, changed);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ProductState productState = (ProductState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(productState, "$uiState");
                ProductScreenKt.ProductContent(productState, onEvent, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                CartUiState cartUiState = (CartUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(cartUiState, "$uiState");
                CartScreenKt.CartContent(cartUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                CheckoutUiState checkoutUiState = (CheckoutUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(checkoutUiState, "$uiState");
                CheckoutScreenKt.CheckoutContent(checkoutUiState, onEvent, composer, ComposeBits.changed(1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ContractOverviewViewModel contractOverviewUiState = (ContractOverviewViewModel) arg0;
                ContractDetailsViewModel contractDetailsUiState = (ContractDetailsViewModel) arg1;
                ContractCardComposablesKt.ContractCardWithState(contractOverviewUiState, contractDetailsUiState, composer, ComposeBits.changed(73));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                DashboardFragment.DashboardUiState dashboardUiState = (DashboardFragment.DashboardUiState) arg0;
                Function1 onEvent = (Function1) arg1;
                Intrinsics.checkNotNullParameter(dashboardUiState, "$state");
                ContractCardsKt.StateBanner(dashboardUiState, onEvent, composer, ComposeBits.changed(9));
                return Unit.INSTANCE;
            }
            // Any kind not matched above, for example 29 or -1, lands here.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ModifierSpec modifierSpec = (ModifierSpec) arg1;
                int changed = ComposeBits.changed(1);
                ListItemsKt.Items((Modifier) arg0, modifierSpec, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the captured values first and kind last; the third int is ignored, so new
     * ComposableLambda(a, b, 0, 5) matches new ComposableLambda(5, a, b).
     */
    public ComposableLambda(Object arg0, Object arg1, int unused, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
