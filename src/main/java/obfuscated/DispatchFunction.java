/*
 * Packs nineteen numbered callbacks and a default into one Function1, choosing among them by the
 * kind code fixed at construction. The fields first and second carry each case's captured objects,
 * and page is the argument supplied at call time. The cases cover offset dispatch, text field
 * updates, context-menu building, menu item clicks, animation deltas, keyboard actions, clip-path
 * drawing, walking paired lists, observer bookkeeping and semantics. Cases 6, 7, 13, 14 and 15
 * return newly built objects, and every other case returns S19.a. Each case casts the fields to
 * its own types, so pairing a kind with fields of the wrong types fails with a ClassCastException
 * when invoke runs.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 18 falls through to the default branch.
     */
    public final int kind;
    /**
     * first and second hold the captured objects that the chosen branch casts. Either may be null
     * only where that branch checks for null (cases 3, 4, 8, 11 and 18).
     */
    public final Object first;
    public final Object second;

    public DispatchFunction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object page) {
        // adjusted is used only by case 0, and clipPath only by case 10.
        long adjusted;
        PathShape clipPath;
        switch (this.kind) {

            case 0:
                // The packed long from the page goes to NoopBudget.copy with 0 and a selector of 1
                // when the state is horizontal, or 2 otherwise. The result is then dispatched with
                // ChangeSource.DEFAULT.
                long dragDelta = ((androidx.compose.foundation.gestures.i.b) page).a;
                if (((OrientedState) this.second).orientation == Axis.Horizontal) {
                    adjusted = NoopBudget.copy(dragDelta, 0.0f, 1);
                } else {
                    adjusted = NoopBudget.copy(dragDelta, 0.0f, 2);

                }
                ((OffsetDispatcher) this.first).dispatch(ChangeSource.DEFAULT, adjusted);

                return S19.a;
            case 1:
                // The editor state is updated with the new value first, and the same value is then
                // forwarded to the callback in second, in that order.
                EditValue textFieldValue = (EditValue) page;
                ((EditorState) this.first).update(textFieldValue);
                ((Function1) this.second).invoke(textFieldValue);

                return S19.a;
            case 2:
                // Copy is added only when the editor can copy, and Select All only when not
                // everything is selected. Both items share the click state from second, with
                // EditorAction variants 5 and 6 as their actions.
                MenuSection addSection = (MenuSection) page;
                MenuItemKind textContextMenuItem = MenuItemKind.Copy;
                EditorState editorState = (EditorState) this.first;
                boolean canCopy = editorState.canCopy();
                EditorAction label = new EditorAction(editorState, 5);
                ComposableState onClick = (ComposableState) this.second;
                if (canCopy) {
                    MenuSection.addItem(addSection, new MenuItemLabel(textContextMenuItem), null, new MenuItemAction(label, onClick), 14);
                }
                S19 u = S19.a;
                MenuItemKind textContextMenuItem2 = MenuItemKind.SelectAll;
                boolean allSelected = editorState.isAllSelected();
                EditorAction label2 = new EditorAction(editorState, 6);
                if (!allSelected) {
                    MenuSection.addItem(addSection, new MenuItemLabel(textContextMenuItem2), null, new MenuItemAction(label2, onClick), 14);
                }
                CollectionUtils.toList(new S19[]{u, u});
                return u;
            case 3:
                // refresh is called before and after the items are appended. Labels come from the
                // Context's resources. Each entry's handler is a kind-4 DispatchFunction.
                MenuBuilder menuBuilder = (MenuBuilder) page;
                menuBuilder.refresh();
                MenuItemKind textContextMenuItem3 = MenuItemKind.Copy;
                EditorState editorState2 = (EditorState) this.first;
                boolean canCopy2 = editorState2.canCopy();
                EditorAction copyAction = new EditorAction(editorState2, 7);
                Context context = (Context) this.second;
                Resources resources = context.getResources();
                // With a null second, case 4 closes the session every time after running copy
                // variant 7.
                DispatchFunction copyHandler = new DispatchFunction(4, copyAction, null);
                ItemVector items = menuBuilder.items;
                if (canCopy2) {
                    items.add(new MenuEntry(textContextMenuItem3.key(), textContextMenuItem3.label(resources), textContextMenuItem3.order(), copyHandler));
                }
                MenuItemKind textContextMenuItem4 = MenuItemKind.SelectAll;
                boolean allSelected2 = editorState2.isAllSelected();
                EditorAction action = new EditorAction(editorState2, 8);
                EditorAction action2 = new EditorAction(editorState2, 9);
                Resources resources2 = context.getResources();
                // Runs variant 9 and closes the session only if variant 8 returns true.
                DispatchFunction selectAllHandler = new DispatchFunction(4, action2, action);
                if (!allSelected2) {
                    items.add(new MenuEntry(textContextMenuItem4.key(), textContextMenuItem4.label(resources2), textContextMenuItem4.order(), selectAllHandler));
                }
                menuBuilder.refresh();
                return S19.a;
            case 4:
                // Runs the action in first, then closes the session unless a check is present and
                // returns false. A null check always closes.
                MenuSession menuItem = (MenuSession) page;
                ((Function0) this.first).invoke();
                EditorAction closeCheck = (EditorAction) this.second;
                if (closeCheck == null) {
                    menuItem.close();
                } else if (((Boolean) closeCheck.invoke()).booleanValue()) {
                    menuItem.close();
                }
                return S19.a;
            case 5:
                // Turns absolute animation values into increments. For example, with last at 10
                // and a current value of 14, the consumer receives 4 and last becomes 14.
                AnimationFrame pitch = (AnimationFrame) page;
                float coerceIn = ((Number) pitch.currentValue()).floatValue();
                RefHolder.FloatBox last = (RefHolder.FloatBox) this.second;
                float delta = coerceIn - last.element;
                ((DeltaConsumer) this.first).consume(delta);

                last.element = ((Number) pitch.currentValue()).floatValue();
                return S19.a;
            case 6:
                // Takes its initial float from element 0 of the page list, so an empty list throws
                // IndexOutOfBoundsException.
                return new AnimatedOffsetState((Function1) this.first, (Function0) this.second,
                        ((Number) ((List) page).get(0)).floatValue());
            case 7:
                return new StateDisposer((ValueState) this.first, (DragHandler) this.second);
            case 8:
                // Uses the same close rule as case 4, with a MenuCloseCondition as the check.
                MenuSession menuItem2 = (MenuSession) page;
                ((Function0) this.first).invoke();
                MenuCloseCondition closeCondition = (MenuCloseCondition) this.second;
                if (closeCondition == null) {
                    menuItem2.close();
                } else if (((Boolean) closeCondition.invoke()).booleanValue()) {
                    menuItem2.close();
                }
                return S19.a;
            case 9:
                // After the fW3.g calls on the focus controller and the scope, focus is cleared
                // with true before the callback in second runs.
                ImeActionScope action3 = (ImeActionScope) page;
                FocusController focusManager = (FocusController) this.first;
                fW3.g(focusManager, "$focusManager");
                fW3.g(action3, "$this$KeyboardActions");
                focusManager.clearFocus(true);
                ((Function0) this.second).invoke();
                return S19.a;
            case 10:
                // Clips only when the stored layout was built from the holder's current text. A
                // stale or missing layout, or a null visible range, leaves the page untouched.
                androidx.compose.ui.graphics.g animatedIcon = (androidx.compose.ui.graphics.g) page;
                TextLayoutHolder text = (TextLayoutHolder) this.first;
                StyledText currentText = text.text;
                ValueState layoutState = text.layoutState;
                LayoutResult currentLayout = (LayoutResult) ((StateCell) layoutState).getValue();
                if (fW3.c(currentText, currentLayout != null ? currentLayout.layoutInput.text : null)) {
                    StyledText.Range dragSelection = (StyledText.Range) this.second;
                    LayoutResult value2 = (LayoutResult) ((StateCell) layoutState).getValue();
                    if (value2 != null) {
                        StyledText.Range range = TextLayoutHolder.visibleRange(dragSelection, value2);
                        if (range != null) {
                            int start = range.start;
                            int end = range.end;
                            PathShape path = value2.getPath(start, end);
                            BoxBounds startBox = value2.boundsAt(start);
                            // end is exclusive, so end - 1 is the last character of the range.
                            BoxBounds endBox = value2.boundsAt(end - 1);
                            ParagraphLayout paragraphs = value2.paragraphs;
                            // A range on a single line uses the smaller left edge of its first and
                            // last boxes as x, while a range spanning lines uses 0.
                            float left = paragraphs.lineOf(start) == paragraphs.lineOf(end - 1) ? Math.min(endBox.left, startBox.left) : 0.0f;
                            // x in the high 32 bits, y in the low 32 bits; the XOR flips the sign of both
                            long packed = (long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(startBox.top) & 0xffffffffL;
                            // Translating by the negated point moves (left, startBox.top) to the
                            // origin; for example, (12, 40) shifts the path by (-12, -40).
                            path.translate(packed ^ 0x8000000080000000L);
                            clipPath = path;
                        } else {

                            clipPath = null;
                        }
                    } else {
                        clipPath = null;
                    }
                } else {
                    clipPath = null;
                }
                // A non-null path is wrapped in PathOutlineShape and passed to N1, followed by
                // z(true).
                PathOutlineShape localCachedIconForStyle = clipPath != null ? new PathOutlineShape(clipPath) : null;
                if (localCachedIconForStyle != null) {
                    animatedIcon.N1(localCachedIconForStyle);
                    animatedIcon.z(true);
                }
                return S19.a;
            case 11:
                // Walks two optional lists of pairs in order and passes each element and offset to
                // e0.a.q. A null list is skipped.
                androidx.compose.ui.layout.e0.a placeRelative = (androidx.compose.ui.layout.e0.a) page;
                Object firstSessionInstruments = this.first;
                if (firstSessionInstruments != null) {
                    ArrayList placements = (ArrayList) firstSessionInstruments;
                    int size = placements.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ValuePair entry = (ValuePair) placements.get(i2);
                        androidx.compose.ui.layout.e0 placeable = (androidx.compose.ui.layout.e0) entry.first();
                        long rawOffset = ((MutableDurationHolder) entry.second()).value;
                        androidx.compose.ui.layout.e0.a.q(placeRelative, placeable, rawOffset);
                    }
                }
                // The same local is reused for second. Offsets in this list come from a provider
                // called now, and a null provider gives 0.
                firstSessionInstruments = this.second;
                if (firstSessionInstruments != null) {
                    ArrayList placements2 = (ArrayList) firstSessionInstruments;
                    int size2 = placements2.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        ValuePair entry2 = (ValuePair) placements2.get(i3);
                        androidx.compose.ui.layout.e0 placeable2 = (androidx.compose.ui.layout.e0) entry2.first();
                        Object offsetProvider = entry2.second();
                        long offset = offsetProvider != null ? ((MutableDurationHolder) ((Function0) offsetProvider).invoke()).value : 0L;
                        androidx.compose.ui.layout.e0.a.q(placeRelative, placeable2, offset);
                    }
                }
                return S19.a;
            case 12:
                AnimationHolder holder = (AnimationHolder) page;
                // Combines the holder's current packed value with the long captured in first, then
                // calls update with 0 floats and 5 as the last argument.
                long h = NoopBudget.combine(((NoopBudget) ((StateCell) holder.offsetState).getValue()).packedValue, ((RefHolder.LongBox) this.first).element);
                TransformUpdater.update((TransformUpdater) this.second, 0.0f, h, 0.0f, 5);
                // This case returns the single S19.a value after the update.
                return S19.a;
            case 13:
                // The child is added to the parent's children before the ChildRegistration pairing
                // them is returned.
                ObserverRegistry parentRegistry = (ObserverRegistry) this.first;
                ObserverRegistry childRegistry = (ObserverRegistry) this.second;
                parentRegistry.children.add(childRegistry);
                return new ChildRegistration(parentRegistry, childRegistry);
            case 14:
                // Builds a HandleRegistration without adding to any list, unlike cases 13 and 15.
                return new HandleRegistration((ObserverRegistry) this.first, (ObserverRegistry.Handle) this.second);
            case 15:
                ObserverRegistry ownerRegistry = (ObserverRegistry) this.first;
                ObserverRegistry.Watcher watcher = (ObserverRegistry.Watcher) this.second;
                // The watcher is appended before its WatcherRegistration is returned.
                ownerRegistry.watchers.add(watcher);
                return new WatcherRegistration(ownerRegistry, watcher);
            case 16:
                ObserverMap observerMap = (ObserverMap) this.first;
                ObserverKey observationScopeKey = (ObserverKey) this.second;
                ScopeObserver observationScopeObserver = (ScopeObserver) page;
                // Holding observerMap.lock makes the active check and the put or remove a single
                // step for other code that takes the same lock. An inactive observer removes the
                // key's entry.
                synchronized (observerMap.lock) {
                    if (observationScopeObserver.isActive()) {
                        observerMap.observers.put(observationScopeKey, observationScopeObserver);
                    } else {
                        observerMap.observers.remove(observationScopeKey);
                    }
                }
                return S19.a;
            case 17:
                // The pending delta is read and reset before the callback runs, so a pending 3.5
                // is sent once and the next call starts from 0.
                DeltaAccumulator accumulator = (DeltaAccumulator) this.first;
                float value = accumulator.pendingDelta;
                accumulator.pendingDelta = 0.0f;
                ((Function1) this.second).invoke(Float.valueOf(value));
                return S19.a;
            case 18:
                // Runs onDone, then hides the keyboard if one was captured. A null keyboard only
                // skips the hiding step.
                ImeActionScope action5 = (ImeActionScope) page;
                Function0 onDone = (Function0) this.first;
                fW3.g(onDone, "$onDone");
                fW3.g(action5, "$this$KeyboardActions");
                onDone.invoke();
                SoftKeyboard keyboard = (SoftKeyboard) this.second;
                if (keyboard != null) {
                    keyboard.hide();
                }
                return S19.a;
            default:
                // Handles every kind not matched above. The description is set only when there is
                // more than one page; with 0 or 1 pages an empty string is set instead.
                SemanticsTarget semantics = (SemanticsTarget) page;
                GalleryState photoState = (GalleryState) this.first;
                fW3.g(photoState, "$state");
                String contentDescription = (String) this.second;
                fW3.g(contentDescription, "$contentDescription");
                fW3.g(semantics, "$this$semantics");
                int count = photoState.pageCount();
                if (count > 1) {
                    SemanticsSetters.setContentDescription(semantics, contentDescription);
                } else {
                    SemanticsSetters.setContentDescription(semantics, "");
                }
                return S19.a;
        }
    }
}
