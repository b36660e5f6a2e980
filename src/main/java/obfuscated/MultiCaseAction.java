/*
 * A single Function1 class whose invoke runs one of eight behaviours chosen by caseIndex, all
 * sharing one payload object and one int offset. Cases 0 and 1 request prefetch for a run of
 * indices starting at offset. Case 2 passes placeables to e0.a.r with a y computed from offset.
 * Case 3 edits a text buffer, case 4 builds a SoftInputModeAction, and case 6 sets three layer
 * values from a page distance. The default case inserts a collection into a list at offset.
 */
package obfuscated;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiCaseAction implements Function1 {

    /**
     * Values 0 to 6 select the matching case. The value 7, set by the collection constructor, and
     * any other value fall through to the default list insertion.
     */
    public final int caseIndex;
    public final Object payload;
    /**
     * Its meaning depends on the case: the first prefetch index (0, 1), the value from which each
     * placeable's b is subtracted (2), a page number (6), or an insertion index (default).
     */
    public final int offset;

    public MultiCaseAction(GestureDetectorState composeView, int offset, PrefetchHandle handle) {
        this.caseIndex = 5;
        this.offset = offset;
        this.payload = handle;
    }

    @Override
    public final Object invoke(Object input) {
        int i = 0;
        Function1 noObserver = null;
        Object payload = this.payload;
        int offset = this.offset;
        // caseIndex selects which lambda body runs.
        switch (this.caseIndex) {
            case 0:
                PrefetchScope scope = (PrefetchScope) input;
                GridPrefetchStrategy nearRange = ((GridPrefetchPolicy) payload).strategy;
                ObservedSnapshot.Companion.getClass();
                // Enter and leave the current snapshot without read observation.
                ObservedSnapshot currentThreadSnapshot = ObservedSnapshot.Companion.current();
                // With no current snapshot the read observer stays null, and enter and exit are
                // still called with that null snapshot.
                Function1 readObserver = currentThreadSnapshot != null ? currentThreadSnapshot.readObserver() : noObserver;
                ObservedSnapshot.Companion.exit(currentThreadSnapshot, ObservedSnapshot.Companion.enter(currentThreadSnapshot), readObserver);
                LazyItemNavigator navigator = (LazyItemNavigator) nearRange;
                navigator.getClass();
                // A requestedCount of -1 falls back to the navigator's spanCount; otherwise
                // exactly requestedCount indices are requested. Example: offset 20 with spanCount
                // 3 prefetches 20, 21 and 22, and a count of 0 prefetches nothing.
                int limit = scope.requestedCount() == -1 ? navigator.spanCount : scope.requestedCount();
                for (; i < limit; i++) {
                    int maxValue = offset + i;
                    scope.prefetch(maxValue);
                }
                return Unit.INSTANCE;
            case 1:
                PrefetchScope scope2 = (PrefetchScope) input;
                ListPrefetchStrategy nearRange2 = ((PlacementState) payload).strategy;
                ObservedSnapshot.Companion.getClass();
                ObservedSnapshot currentThreadSnapshot2 = ObservedSnapshot.Companion.current();
                Function1 readObserver2 = currentThreadSnapshot2 != null ? currentThreadSnapshot2.readObserver() : noObserver;
                ObservedSnapshot.Companion.exit(currentThreadSnapshot2, ObservedSnapshot.Companion.enter(currentThreadSnapshot2), readObserver2);
                LazyListNavigator listNavigator = (LazyListNavigator) nearRange2;
                listNavigator.getClass();
                // This follows case 0, but -1 falls back to itemCount, so offset 5 with itemCount
                // 2 prefetches 5 and 6.
                int limit2 = scope2.requestedCount() == -1 ? listNavigator.itemCount : scope2.requestedCount();
                for (; i < limit2; i++) {
                    int maxValue2 = offset + i;
                    scope2.prefetch(maxValue2);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.layout.e0.a placementScope = (androidx.compose.ui.layout.e0.a) input;
                BaselineAlignedMeasurePolicy baselineAlignedMeasurePolicy = BaselineAlignedMeasurePolicy.INSTANCE;
                ArrayList placeables = (ArrayList) payload;
                int size = placeables.size();
                for (int index = 0; index < size; index++) {
                    androidx.compose.ui.layout.e0 placeable = (androidx.compose.ui.layout.e0) placeables.get(index);
                    // Each placeable gets x 0 and y = (offset - b) / 2 with integer division.
                    // Offset 50 and b 31 give y 9, and a b larger than offset gives a negative y.
                    androidx.compose.ui.layout.e0.a.r(placementScope, placeable, 0, (offset - placeable.b) / 2);
                }
                return Unit.INSTANCE;
            case 3:
                EditBuffer buffer = (EditBuffer) input;
                TextRange textRange = buffer.composition;
                String newText = (String) payload;
                // The new text replaces the composition range when one exists, otherwise the
                // selection. Each range is a packed long with the start in the high 32 bits and
                // the end in the low 32 bits, so 0x0000000300000007 means 3 to 7.
                if (textRange != null) {
                    long packed = textRange.packedValue;
                    TextEditKt.replaceRange(buffer, (int) (packed >> 32), (int) (packed & 4294967295L), newText);
                } else {
                    long selection = buffer.selection;
                    TextRange.Companion companion = TextRange.Default;
                    TextEditKt.replaceRange(buffer, (int) (selection >> 32), (int) (selection & 4294967295L), newText);
                }
                TextRange.Companion companion2 = TextRange.Default;
                if (offset <= 0) {
                    newText.length();
                }
                throw null;
            case 4:
                // The effect scope is used only for the null check, and the result is a
                // SoftInputModeAction holding the activity and offset.
                Intrinsics.checkNotNullParameter((EffectScope) input, "$this$DisposableEffect");
                return new SoftInputModeAction((Activity) payload, offset);
            case 5:
                LazyPrefetchScheduler.ItemProvider itemProvider = (LazyPrefetchScheduler.ItemProvider) input;
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.graphics.g layerScope = (androidx.compose.ui.graphics.g) input;
                LayoutState layoutState = (LayoutState) payload;
                Intrinsics.checkNotNullParameter(layoutState, "$pagerState");
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                // The distance is the absolute value of pageOffset plus currentPage minus offset.
                // Page 2 with pageOffset 0.25 and offset 3 gives |0.25 - 1| = 0.75, so d receives
                // 0.25 and n and w receive 0.95, since their clamp stops at 0.05.
                float intValue = layoutState.currentPage() - offset;
                float shim = Math.abs(layoutState.pageOffset() + intValue);
                layerScope.d(1.0f - RangeMath.clamp(shim, 0.0f, 1.0f));
                layerScope.n(1.0f - RangeMath.clamp(shim, 0.0f, 0.05f));
                layerScope.w(1.0f - RangeMath.clamp(shim, 0.0f, 0.05f));
                return Unit.INSTANCE;
            default:
                List list = (List) input;
                Parcelable.Creator<MutableTargetList<Object>> creator = MutableTargetList.CREATOR;
                // Inserts the payload collection into the input list at index offset and returns
                // addAll's boolean result as the function result.
                return list.addAll(offset, (Collection) payload);
        }
    }

    /**
     * General constructor for cases chosen by the caller. Note that the int offset comes first and
     * caseIndex second.
     */
    public MultiCaseAction(int offset, int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.offset = offset;
    }

    /**
     * Builds the default list-insertion case by setting caseIndex to 7.
     */
    public MultiCaseAction(int offset, Collection collection) {
        this.caseIndex = 7;
        this.offset = offset;
        this.payload = collection;
    }
}
