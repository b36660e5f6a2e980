/*
 * One Function1 class serves two unrelated callbacks, chosen by the caseIndex that the matching
 * constructor sets. Case 0 lays out a scrollable tab row: it passes each tab item, the divider and
 * the indicator to e0.a.r with computed offsets, then scrolls so the first tab is centered while
 * the holder's selectedTab is not yet 0. Case 1 takes a new text field value: it optionally
 * transforms the text, truncates it to a maximum length and stores it. Only when the text differs
 * from the last stored text does it call onValueChange and notify autofill.
 */
package obfuscated;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureOrAutofillAction implements Function1 {

    /**
     * The layout constructor sets 0 and the text constructor sets 1. Any value other than 0 runs
     * the text branch.
     */
    public final int caseIndex;
    /**
     * In case 0 this is the x offset of the first tab item, and it is added again to the total
     * tabs width. In case 1 it is the maximum number of characters kept.
     */
    public final int startIndex;
    /**
     * These six slots are untyped, and each branch casts them back to what its constructor stored,
     * so the type of a slot depends on caseIndex.
     */
    public final Serializable source;
    public final Object target;
    public final Object holder;
    public final Object extra;
    public final Object first;
    public final Object second;

    /**
     * Builds the layout case. The two IntRefs are read at invoke time, so their element values at
     * that moment are used, not the values at construction.
     */
    public MeasureOrAutofillAction(int startIndex, ArrayList placeables, SubcomposeLayoutScope scope, ScopedDataPassHolder tabsMeasurePolicy, SizeUtils constraints, RefHolder.IntRef tabRowWidth, RefHolder.IntRef tabRowHeight) {
        this.caseIndex = 0;
        this.startIndex = startIndex;
        this.source = placeables;
        this.target = scope;
        this.holder = tabsMeasurePolicy;
        this.extra = constraints;
        this.first = tabRowWidth;
        this.second = tabRowHeight;
    }

    @Override
    public final Object invoke(Object input) {
        int measuredWidth = this.startIndex;
        Serializable source = this.source;
        Object second = this.second;
        Object first = this.first;
        Object extra = this.extra;
        Object holder = this.holder;
        Object target = this.target;
        // caseIndex selects which lambda body runs.
        switch (this.caseIndex) {
            case 0:
                androidx.compose.ui.layout.e0.a layout = (androidx.compose.ui.layout.e0.a) input;
                ArrayList positions = new ArrayList();
                ArrayList placeables = (ArrayList) source;
                int size = placeables.size();
                int i = 0;
                // x accumulates across items. With startIndex 16 and items whose a_4 values are
                // 100 and 120, the items get x = 16 and x = 116, and x ends at 236.
                int x = measuredWidth;
                while (true) {
                    SubcomposeLayoutScope subcomposeLayoutScope = (SubcomposeLayoutScope) target;
                    if (i < size) {
                        // Place tabs left to right and record their positions.
                        androidx.compose.ui.layout.e0 placeable = (androidx.compose.ui.layout.e0) placeables.get(i);
                        androidx.compose.ui.layout.e0.a.r(layout, placeable, x, 0);
                        // Positions are recorded in dp through toDp and converted back with
                        // roundToPx in the scroll step below, which reads the first and last
                        // entries.
                        positions.add(new TabPosition(subcomposeLayoutScope.toDp(x), subcomposeLayoutScope.toDp(placeable.a_4)));
                        x += placeable.a_4;
                        i++;
                    } else {
                        // After all tab items, the divider slot is subcomposed with no content.
                        // Each result is measured with constraints copied from constraints.value,
                        // with tabRowWidth passed as its first two size arguments, and positioned
                        // at x 0 and y equal to tabRowHeight minus its b field.
                        TabSlot slotId = TabSlot.Divider;
                        SizeUtils constraints = (SizeUtils) extra;
                        RefHolder.IntRef tabRowWidth = (RefHolder.IntRef) first;
                        RefHolder.IntRef tabRowHeight = (RefHolder.IntRef) second;
                        List subcompose = subcomposeLayoutScope.subcompose(slotId, null);
                        int size2 = subcompose.size();
                        for (int dividerIndex = 0; dividerIndex < size2; dividerIndex++) {
                            androidx.compose.ui.layout.e0 placeable2 = ((Measurable) subcompose.get(dividerIndex)).measure(SizeUtils.copy(constraints.value, tabRowWidth.element, tabRowWidth.element, 0, 0, 8));
                            androidx.compose.ui.layout.e0.a.r(layout, placeable2, 0, tabRowHeight.element - placeable2.b);
                        }
                        // The indicator slot is subcomposed with a ComposeLayout wrapping an
                        // ErrorThrowingContent. Each measurable is measured at the fixed size
                        // tabRowWidth by tabRowHeight and positioned at 0, 0.
                        TabSlot contentType = TabSlot.Indicator;
                        ErrorThrowingContent indicator = new ErrorThrowingContent();
                        List subcompose2 = subcomposeLayoutScope.subcompose(contentType, new ComposeLayout(-43203918, indicator, true));
                        int size3 = subcompose2.size();
                        for (int indicatorIndex = 0; indicatorIndex < size3; indicatorIndex++) {
                            Measurable measurable = (Measurable) subcompose2.get(indicatorIndex);
                            SizeUtils.Companion constraintsCompanion = SizeUtils.Companion;
                            int width = tabRowWidth.element;
                            int height = tabRowHeight.element;
                            constraintsCompanion.getClass();
                            androidx.compose.ui.layout.e0.a.r(layout, measurable.measure(constraintsCompanion.fixed(width, height)), 0, 0);
                        }
                        ScopedDataPassHolder scopedDataPassHolder = (ScopedDataPassHolder) holder;
                        Integer num = scopedDataPassHolder.selectedTab;
                        // The scroll step runs only when selectedTab is null or not 0. Because
                        // selectedTab is set to 0 first, later layout passes skip this block for
                        // as long as it stays 0.
                        if (num == null || num.intValue() != 0) {
                            scopedDataPassHolder.selectedTab = 0;
                            // With no tab items the positions list is empty, getOrNull returns
                            // null, and no scroll is attempted.
                            TabPosition tabPosition = (TabPosition) ListUtils.getOrNull(positions, 0);
                            if (tabPosition != null) {
                                TabPosition tabPosition2 = (TabPosition) ListUtils.last(positions);
                                float f = tabPosition2.left + tabPosition2.width;
                                ShapeTokens.Companion companion = ShapeTokens.Companion;
                                // tabsWidth is the right edge of the last tab in px plus
                                // startIndex. intValue is tabsWidth minus the scroll state's max
                                // value.
                                int tabsWidth = subcomposeLayoutScope.roundToPx(f) + measuredWidth;
                                ContentState contentState = scopedDataPassHolder.scrollState;
                                int intValue = tabsWidth - ((MutableIntStateImpl) contentState.maxValueState).getValue();
                                // Offset that centers the first tab in the visible area.
                                int centeredOffset = subcomposeLayoutScope.roundToPx(tabPosition.left) - (intValue / 2 - subcomposeLayoutScope.roundToPx(tabPosition.width) / 2);
                                // Because intValue is tabsWidth minus the max value, this equals
                                // the scroll state's max value floored at 0.
                                int maxScroll = (tabsWidth - intValue) >= 0 ? tabsWidth - intValue : 0;
                                int scrollOffset = RangeMath.clamp(centeredOffset, 0, maxScroll);
                                // The scroll coroutine is launched on the holder's scope only when
                                // the clamped offset differs from the current scroll value, which
                                // avoids a redundant job on every layout pass.
                                if (((MutableIntStateImpl) contentState.valueState).getValue() != scrollOffset) {
                                    ScrollableTabDataOnLaidOutJob scrollableTabDataOnLaidOutJob = new ScrollableTabDataOnLaidOutJob(scopedDataPassHolder, scrollOffset, null);
                                    CoroutineLauncher.launch(scopedDataPassHolder.coroutineScope, null, null, scrollableTabDataOnLaidOutJob, 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
            default:
                TextFieldValue textFieldValueState = (TextFieldValue) input;
                Function1 onValueChange = (Function1) target;
                Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
                View view = (View) holder;
                Intrinsics.checkNotNullParameter(view, "$view");
                AutofillEntry autofillNode = (AutofillEntry) extra;
                Intrinsics.checkNotNullParameter(autofillNode, "$autofillNode");
                MutableState textFieldValue = (MutableState) first;
                MutableState lastTextValue = (MutableState) second;
                Intrinsics.checkNotNullParameter(lastTextValue, "$lastTextValue$delegate");
                Intrinsics.checkNotNullParameter(textFieldValueState, "newTextFieldValueState");
                TextTransform transform = (TextTransform) source;
                AnnotatedText textFieldCharSequence = textFieldValueState.annotatedText;
                // When a TextTransform is given, the result of its apply, called with the text and
                // an empty string, replaces the text before truncation. When the transform is
                // null, the incoming annotated text is used as is.
                if (transform != null) {
                    AnnotatedText transformedCharSequence = new AnnotatedText(transform.apply(textFieldCharSequence, ""));
                    textFieldCharSequence = transformedCharSequence;
                }
                // At most startIndex characters are kept. A 12-character input with a maximum
                // length of 10 keeps the first 10, and a maximum length of 0 yields empty text.
                AnnotatedText newText = textFieldCharSequence.subSequence(0, Math.min(measuredWidth, textFieldCharSequence.text.length()));
                // The text field state is written on every call, before the comparison, whether or
                // not the text changed.
                textFieldValue.setValue(TextFieldValue.copy(textFieldValueState, newText, 0L, 6));
                String previousText = ((AnnotatedText) lastTextValue.getValue()).text;
                String newString = newText.text;
                // The previous text is read before lastTextValue is overwritten on the next line.
                // Swapping these two steps would make every call compare equal, so callbacks would
                // never fire.
                boolean unchanged = Intrinsics.areEqual(previousText, newString);
                lastTextValue.setValue(newText);
                // Only a real change of the text string calls onValueChange with the plain string
                // and notifies autofill. Calls where only other parts of the value differ fire
                // neither.
                if (!unchanged) {
                    onValueChange.invoke(newString);
                    TextFieldKt.notifyAutofillValue(view, autofillNode, newText);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the text case: maxLength goes into startIndex, and the two MutableStates are read and
     * written at invoke time.
     */
    public MeasureOrAutofillAction(TextTransform transform, int maxLength, Function1 onValueChange, View view, AutofillEntry autofillNode, MutableState textFieldValue, MutableState lastTextValue) {
        this.caseIndex = 1;
        this.source = transform;
        this.startIndex = maxLength;
        this.target = onValueChange;
        this.holder = view;
        this.extra = autofillNode;
        this.first = textFieldValue;
        this.second = lastTextValue;
    }
}
