/*
 * Packs thirty behaviours into one two-argument invoke, chosen by the kind fixed at construction.
 * The three captured objects first, second and third are cast to whatever that branch needs. Kind
 * 0 measures equal-width tabs and passes them to a placer. Kinds 17 and 25 update drag and scroll
 * state, and kind 28 and the default branch fill app-widget RemoteViews. Every other kind is a
 * composable wrapper that checks its captured values and calls one view function with a constant
 * flags value.
 */
package obfuscated;

import android.app.PendingIntent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two-argument lambda whose behaviour is selected by {@link #kind}.
 */
public final class ComposeLambda5 implements TwoArgFunction {
    /**
     * Values 0 to 28 select a case, and any other value falls to the text-widget branch.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind. A constructor argument of the wrong
     * type for the kind only fails, with ClassCastException, when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambda5(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds kind 1. Case 1 reads the scope from third and the two layouts from first and second,
     * so they are stored there.
     */
    public ComposeLambda5(AnimatedEntryScope animatedEntryScope, ComposeLayout composeLayout, ComposeLayout composeLayout2, int n) {
        this.kind = 1;
        this.third = animatedEntryScope;
        this.first = composeLayout;
        this.second = composeLayout2;
    }

    /**
     * Builds kind 13 in the order case 13 reads: layout in first, modifier in second, style in
     * third.
     */
    public ComposeLambda5(Modifier modifier, SectionStyle sectionStyle, ComposeLayout composeLayout, int n) {
        this.kind = 13;
        this.second = modifier;
        this.third = sectionStyle;
        this.first = composeLayout;
    }

    /**
     * Same as the four-argument constructor but with kind as the last argument.
     */
    public ComposeLambda5(Object first, Object second, Object third, int n, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The default branch uses this as the visibility of the normal-size text views. It starts
        // at 8 (View.GONE) and is set to 0 (View.VISIBLE) only when small text is not used.
        int i1 = 8;
        // Counts tabs in kind 0's bounds loop, starting at zero.
        int i2 = 0;
        boolean z = true;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    SubcomposeLayoutScope scope = (SubcomposeLayoutScope) o;
                    SizeUtils constraints = (SizeUtils) o1;
                    // The row spans the maximum width of the incoming constraints.
                    int width = SizeUtils.maxWidth(constraints.value);
                    List measurables = scope.subcompose(TabRowSlots.Tabs, (ComposeLayout) first);
                    int tabCount = measurables.size();
                    // Each tab gets an equal integer share. Width 1080 with 3 tabs gives 360, and
                    // width 1000 with 3 tabs gives 333, leaving 1 unassigned. tabCount must not be
                    // zero, or this division throws ArithmeticException.
                    int tabWidth = width / tabCount;
                    int measurableCount = measurables.size();
                    ArrayList placeables = new ArrayList<>(measurableCount);
                    int size2 = ((Collection) measurables).size();
                    // measureInto measures one tab with a fixed width, adds it to the list and returns the next index
                    for (int i5 = 0; i5 < size2; i5 = MeasureHelpers.measureInto((MeasurableItem) measurables.get(i5),
                            SizeUtils.copy(constraints.value, tabWidth, tabWidth, 0, 0, 12), placeables, i5, 1)) {}
                    Object tallest;
                    // With no placeables nothing is chosen, and the height below becomes 0.
                    if (placeables.isEmpty()) {
                        tallest = null;
                    } else {
                        tallest = placeables.get(0);
                        int tallestSize = ((androidx.compose.ui.layout.e0) tallest).b;
                        int lastIndex = CollectionUtils.lastIndex(placeables);
                        // Scans from index 1 for the largest b value. The strict comparison keeps
                        // the earliest on ties, so b values 40, 56, 56 pick index 1.
                        if (1 <= lastIndex) {
                            int i6 = 1;
                            while (true) {
                                Object candidate = placeables.get(i6);
                                int candidateSize = ((androidx.compose.ui.layout.e0) candidate).b;
                                if (tallestSize < candidateSize) {
                                    tallestSize = candidateSize;
                                    tallest = candidate;
                                }
                                if (i6 == lastIndex) {
                                    break;
                                }
                                i6++;
                            }
                        }
                    }
                    androidx.compose.ui.layout.e0 tallestPlaceable = (androidx.compose.ui.layout.e0) tallest;
                    int height;
                    if (tallestPlaceable != null) {
                        // The row height is the b value of the chosen placeable.
                        height = tallestPlaceable.b;
                    } else {
                        height = 0;
                    }
                    ArrayList tabBounds = new ArrayList<>(tabCount);
                    // Bounds are in the scope's Dp units. If toDp(tabWidth) is 120, tab 2 starts
                    // at 240 and is 120 wide.
                    for (; i2 < tabCount; i2++) {
                        float left = scope.toDp(tabWidth) * i2;
                        Dimens4.Companion companion = Dimens4.Companion;
                        float tabWidthDp = scope.toDp(tabWidth);
                        tabBounds.add(new TabBounds(left, tabWidthDp));
                    }
                    ComposeLayout secondContent = (ComposeLayout) second;
                    ComposeLayout thirdContent = (ComposeLayout) third;
                    // TabRowPlacer captures everything the placement step needs: the measured
                    // tabs, both extra layouts, the tab width, the constraints, the height, the Dp
                    // bounds and the full width.
                    return androidx.compose.ui.layout.M.q1(scope, width, height,
                            new TabRowPlacer(placeables, scope, secondContent, tabWidth, constraints, height,
                                    thirdContent, tabBounds, width));
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Constants differ per kind, for example 7 here, 65 in kind 2 and 385 in kinds
                    // 8, 13 and 22. Changing one affects only that kind's call.
                    int flags = ChangedFlags.update(7);
                    ComposeLayout firstContent = (ComposeLayout) first;
                    ComposeLayout secondContent = (ComposeLayout) second;
                    // The scope stored in third is passed first, ahead of the two layouts.
                    AnimatedEntryViews.show((AnimatedEntryScope) third, firstContent, secondContent, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    List list = (List) first;
                    // Only the list in first goes through checkParameter. The ArrayList in second
                    // is passed on without that check.
                    NullChecks.checkParameter(list, "$avatarItems");
                    ArrayList list1 = (ArrayList) second;
                    int flags = ChangedFlags.update(65);
                    AvatarViews.avatarRow(list, list1, (ViewModelAction) third, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ComposableParams params = (ComposableParams) first;
                    String s = (String) second;
                    int flags = ChangedFlags.update(1);
                    // Field order matches call order here: params, string, then the function from
                    // third.
                    ParamsViews.show(params, s, (TwoArgFunction) third, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    CalendarStyle style = CalendarViews.style;
                    YearData year = (YearData) first;
                    NullChecks.checkParameter(year, "$year");
                    Function1 function = (Function1) second;
                    int flags = ChangedFlags.update(9);
                    // Year comes from first, the callback from second and the modifier from third.
                    CalendarViews.year(year, function, (Modifier) third, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    CalendarStyle style = CalendarViews.style;
                    // Only the header and callback are captured. This call takes no modifier.
                    CalendarViews.monthHeader((MonthHeader) first, (Function1) second, composer, ChangedFlags.update(9));
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    BookSimCardCallbacks callbacks = (BookSimCardCallbacks) third;
                    int flags = ChangedFlags.update(1);
                    // The Modifier.a from second is passed between the layout and the callbacks
                    // from third.
                    BookSimCardViews.body((BookSimCardLayout) first, (Modifier.a) second, callbacks, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    BookSimCardOverviewUiState uiState = (BookSimCardOverviewUiState) first;
                    NullChecks.checkParameter(uiState, "$uiState");
                    // uiState is checked, but the callback in second and the callbacks object in
                    // third are passed as they are.
                    BookSimCardViews.overview(uiState, (Function1) second, (BookSimCardCallbacks) third, composer,
                            ChangedFlags.update(9));
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    String s = (String) first;
                    NullChecks.checkParameter(s, "$headline");
                    String s1 = (String) second;
                    NullChecks.checkParameter(s1, "$text");
                    // Headline and text are checked. The third string is passed without a check.
                    HeadlineTextViews.show(s, s1, (String) third, composer, ChangedFlags.update(385));
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ClickableItem item = (ClickableItem) first;
                    NullChecks.checkParameter(item, "$item");
                    Function0 function = (Function0) third;
                    NullChecks.checkParameter(function, "$onClick");
                    int flags = ChangedFlags.update(1);
                    // The item and onClick are checked, but the modifier in second is not. The
                    // modifier sits between them in the call.
                    ClickableItemViews.row(item, (Modifier) second, function, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    PainterRef painter = (PainterRef) first;
                    NullChecks.checkParameter(painter, "$painter");
                    int flags = ChangedFlags.update(9);
                    Modifier modifier = (Modifier) third;
                    // The painter comes from first, the string from second and the modifier from
                    // third, in that call order.
                    IconImageViews.image(painter, (String) second, modifier, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    CommunicationSettingsState uiState = (CommunicationSettingsState) first;
                    NullChecks.checkParameter(uiState, "$uiState");
                    Function1 function = (Function1) second;
                    ContentState state = (ContentState) third;
                    NullChecks.checkParameter(state, "$state");
                    // uiState and state are checked. The Function1 in second is passed unchecked
                    // between them.
                    CommunicationSettingsViews.content(uiState, function, state, composer, ChangedFlags.update(9));
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ContractDetailsCardUiState.Data data = (ContractDetailsCardUiState.Data) first;
                    Function1 function = (Function1) third;
                    int flags = ChangedFlags.update(1);
                    // Data from first, Modifier.a from second and the callback from third.
                    ContractDetailsCardViews.card(data, (Modifier.a) second, function, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = ChangedFlags.update(385);
                    SectionStyle style = (SectionStyle) third;
                    ComposeLayout content = (ComposeLayout) first;
                    // The modifier from second is passed first, then the style from third, then
                    // the layout from first.
                    SectionViews.section((Modifier) second, style, content, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    DashboardViewModel.Mode mode = (DashboardViewModel.Mode) first;
                    NullChecks.checkParameter(mode, "$mode");
                    AutofillTypeSet displayed = (AutofillTypeSet) second;
                    NullChecks.checkParameter(displayed, "$displayedComponents");
                    // Both mode and displayed components are checked before the actions from third
                    // are passed.
                    DashboardViews.components(mode, displayed, (DashboardActions) third, composer,
                            ChangedFlags.update(65));
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    DashboardFragment.DashboardUiState state = (DashboardFragment.DashboardUiState) first;
                    NullChecks.checkParameter(state, "$state");
                    Function1 function = (Function1) third;
                    int flags = ChangedFlags.update(57);
                    // The state is checked, and the modifier from second goes between it and the
                    // callback from third.
                    DashboardViews.dashboard(state, (Modifier) second, function, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    List list = (List) first;
                    NullChecks.checkParameter(list, "$items");
                    Function1 function = (Function1) third;
                    NullChecks.checkParameter(function, "$onItemClick");
                    int flags = ChangedFlags.update(9);
                    // The list and callback are checked. The ContractInfo in second may be passed
                    // through as it is.
                    ItemListViews.list(list, (ContractInfo) second, function, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    DragChange change = (DragChange) o;
                    PackedOffset delta = (PackedOffset) o1;
                    // Position tracking is a global switch. When it is off, node.x is dispatched
                    // unchanged and second is not touched.
                    boolean track = GestureFlags.trackPosition;
                    androidx.compose.foundation.gestures.D node = (androidx.compose.foundation.gestures.D) first;
                    if (track) {
                        long position = LayoutPositions.positionOf(NodeCoordinates.of(node));
                        RefHolder.LongBox lastPosition = (RefHolder.LongBox) second;
                        // If the node moved since the last event, the move is added to node.x. A
                        // last position of (10,20) and a new one of (15,26) give a shift of (5,6).
                        if (!PackedOffset.areEqual(position, lastPosition.element)) {
                            long shift = PackedOffset.minus(position, lastPosition.element);
                            node.x = PackedOffset.plus(node.x, shift);
                        }
                        // The latest position is stored whether or not it changed, so the next
                        // event compares against it.
                        lastPosition.element = position;
                    }
                    long x = node.x;
                    // Dispatch uses node.x after any shift above.
                    PointerDispatch.dispatch((PointerEventHit) third, change, x);
                    EventSink sink = node.u;
                    // The packed delta is offered to the sink in node.u only when that sink is
                    // set. Otherwise the event is only dispatched.
                    if (sink != null) {
                        long packed = delta.packed;
                        sink.offer(new androidx.compose.foundation.gestures.i.b(packed));
                        SinkResult.Companion result = SinkResult.Companion;
                    }
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ArrayList list = (ArrayList) first;
                    String s = (String) second;
                    NullChecks.checkParameter(s, "$selectedItem");
                    SelectionListViews.list(list, s, (SelectionHandler) third, composer, ChangedFlags.update(9));
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    String s = (String) first;
                    NullChecks.checkParameter(s, "$title");
                    ArrayList list = (ArrayList) second;
                    int flags = ChangedFlags.update(449);
                    TitledListViews.section(s, list, (ConfigBlockInvoker) third, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    String s = (String) first;
                    NullChecks.checkParameter(s, "$appVersion");
                    String s1 = (String) second;
                    NullChecks.checkParameter(s1, "$licencesText");
                    de.talvovio.meincongstar.features.helpandservice.AppInfoScreen.content(s, s1, (Function1) third,
                            composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    NotificationBarState state = (NotificationBarState) first;
                    NullChecks.checkParameter(state, "$state");
                    NotificationTestTags testTags = (NotificationTestTags) second;
                    int flags = ChangedFlags.update(1);
                    NotificationBarViews.bar(state, testTags, (Modifier) third, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    String s = (String) first;
                    NullChecks.checkParameter(s, "$title");
                    String s1 = (String) second;
                    androidx.compose.ui.focus.FocusRequester focusRequester =
                            (androidx.compose.ui.focus.FocusRequester) third;
                    NullChecks.checkParameter(focusRequester, "$headingFocusRequester");
                    HeadingViews.heading(s, s1, focusRequester, composer, ChangedFlags.update(385));
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ProductUiState uiState = (ProductUiState) first;
                    NullChecks.checkParameter(uiState, "$uiState");
                    ClickHandler2 clickHandler = (ClickHandler2) second;
                    ProductUiState.ProductDataState dataState = (ProductUiState.ProductDataState) third;
                    NullChecks.checkParameter(dataState, "$productDataState");
                    ProductViews.content(uiState, clickHandler, dataState, composer, ChangedFlags.update(521));
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    Function1 function = (Function1) third;
                    int flags = ChangedFlags.update(1);
                    SettingsEntryViews.entry((SettingsEntry) first, (Modifier.a) second, function, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    float floatValue = (Float) o;
                    ((Float) o1).floatValue();
                    RefHolder.FloatBox consumed = (RefHolder.FloatBox) first;
                    // first holds the total already consumed, so f is only the new part. A value
                    // of 30 after 10 consumed gives 20.
                    float f = floatValue - consumed.element;
                    ScrollLogic logic = (ScrollLogic) second;
                    // The float is reversed if needed and turned into an offset. The scrollBy
                    // result is turned back into a float and reversed again.
                    long offset = logic.toOffset(logic.reverseIfNeeded(f));
                    ScrollSource.Companion.getClass();
                    int source = ScrollSource.defaultSource;
                    float f1 = logic.reverseIfNeeded(logic.toFloat(((Scroller) third).scrollBy(source, offset)));
                    // Adding what the scroller reports keeps the running total in step. If it
                    // reports 20, the total becomes 30, and a next value of 45 sends only 15.
                    consumed.element += f1;
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    SelectionBoxDurationData data = (SelectionBoxDurationData) first;
                    NullChecks.checkParameter(data, "$selectionBoxDurationData");
                    SelectionBoxDurationTestTags testTags = (SelectionBoxDurationTestTags) second;
                    NullChecks.checkParameter(testTags, "$testTags");
                    SelectionBoxDurationColors colors = (SelectionBoxDurationColors) third;
                    NullChecks.checkParameter(colors, "$colors");
                    SelectionBoxDurationViews.box(data, testTags, colors, composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    SelectionBoxOptionData data = (SelectionBoxOptionData) first;
                    NullChecks.checkParameter(data, "$selectionBoxOptionData");
                    SelectionBoxOptionColors colors = (SelectionBoxOptionColors) second;
                    NullChecks.checkParameter(colors, "$colors");
                    SelectionBoxOptionTestTags testTags = (SelectionBoxOptionTestTags) third;
                    NullChecks.checkParameter(testTags, "$testTags");
                    SelectionBoxOptionViews.box(data, colors, testTags, composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    RemoteViews views = (RemoteViews) o;
                    Bundle bundle = (Bundle) o1;
                    int variant = SmallBarWidgetUpdater.variant;
                    WidgetProvider.WidgetData update = (WidgetProvider.WidgetData) first;
                    NullChecks.checkParameter(update, "$update");
                    // third is cast to the bar updater and then used through the WidgetProvider
                    // type for its context.
                    WidgetProvider provider = (SmallBarWidgetUpdater) third;
                    NullChecks.checkParameter(provider, "this$0");
                    NullChecks.checkParameter(views, "remoteViews");
                    NullChecks.checkParameter(bundle, "<unused var>");
                    // The error description is hidden (8 is View.GONE) whenever data is shown.
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget_error_description,
                            8);
                    Integer progress = update.progress;
                    // A null progress hides the bar instead of drawing an empty one.
                    if (progress == null) {
                        views.setViewVisibility(de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget_progress_bar,
                                8);
                    } else {
                        views.setViewVisibility(de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget_progress_bar,
                                0);
                        // Progress is drawn against a fixed maximum of 100 and is never
                        // indeterminate, so a value of 42 fills 42 of 100.
                        views.setProgressBar(de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget_progress_bar,
                                100, progress, false);
                    }
                    // Tapping the whole widget fires the PendingIntent captured in second.
                    views.setOnClickPendingIntent(de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget,
                            (PendingIntent) second);
                    // The bar is tinted at run time only on API 31 and above. Below that, this
                    // step is skipped.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // isCritical picks the error colour over the used colour. Both
                        // ColorStateList arguments of the helper get that same colour.
                        int colorRes = update.isCritical ? de.talvovio.meincongstar.R.color.error_color
                                : de.talvovio.meincongstar.R.color.talvovio_consumption_used;
                        int color = provider.context.getColor(colorRes);
                        androidx.core.widget.b.a(views,
                                de.talvovio.meincongstar.R.id.small_bar_data_consumption_widget_progress_bar,
                                ColorStateList.valueOf(color), ColorStateList.valueOf(color));
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    RemoteViews views = (RemoteViews) o;
                    Bundle bundle = (Bundle) o1;
                    int variant = SmallTextWidgetUpdater.variant;
                    // Kinds outside 0 to 28 land here, with the text updater in first, the data in
                    // second and the PendingIntent in third.
                    SmallTextWidgetUpdater updater = (SmallTextWidgetUpdater) first;
                    NullChecks.checkParameter(updater, "this$0");
                    WidgetProvider.WidgetData update = (WidgetProvider.WidgetData) second;
                    NullChecks.checkParameter(views, "remoteViews");
                    NullChecks.checkParameter(bundle, "<unused var>");
                    // The error description is hidden and the value container shown before the
                    // value is filled in.
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_error_desciption,
                            8);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_value_container,
                            0);
                    long total = update.total;
                    DataVolume totalVolume = new DataVolume(total, false, 0L, 12);
                    // Remaining is total minus used, so a total of 5000000000 with 1000000000 used
                    // gives 4000000000.
                    long remaining = total - update.used;
                    // Remaining values under 10737418240 get precision 2 and larger ones get 1.
                    // The flag argument is true only above 1073741824. The scale is taken from a
                    // DataVolume built from the total, so both volumes share it. For 4000000000
                    // the precision is 2 and the flag is true.
                    int precision = remaining < 10737418240L ? 2 : 1;
                    DataVolume remainingVolume = new DataVolume(remaining, remaining > 1073741824L, precision,
                            totalVolume.scale);
                    String s = remainingVolume.value();
                    String s1 = remainingVolume.unit();
                    new SmallTextWidgetUpdater.ValueText(s, s1);
                    // Records on the updater whether the value string is exactly four characters
                    // long. It is written before useSmallText is consulted below.
                    updater.fourDigitValue = s.length() != 4 ? false : z;
                    int smallVisibility;
                    // Exactly one set of views is visible. When small text is used, the small
                    // views get 0 and the normal views 8, and otherwise the reverse.
                    if (updater.useSmallText()) {
                        smallVisibility = 0;
                    } else {
                        smallVisibility = 8;
                    }
                    if (!updater.useSmallText()) {
                        i1 = 0;
                    }
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_volume_small,
                            smallVisibility);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_unit_small,
                            smallVisibility);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_appendix_small,
                            smallVisibility);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_volume, i1);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_unit, i1);
                    views.setViewVisibility(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_appendix,
                            i1);
                    // The value and unit go only into the set that was made visible.
                    if (updater.useSmallText()) {
                        views.setTextViewText(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_volume_small,
                                s);
                        views.setTextViewText(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_unit_small,
                                s1);
                    } else {
                        views.setTextViewText(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_volume,
                                s);
                        views.setTextViewText(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget_unit, s1);
                    }
                    // The click on the whole widget uses the PendingIntent captured in third.
                    views.setOnClickPendingIntent(de.talvovio.meincongstar.R.id.small_text_data_consumption_widget,
                            (PendingIntent) third);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
