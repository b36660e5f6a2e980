/*
 * Measure step of a subcompose layout for a row of tabs. It measures each tab subcomposed from the
 * stored content with the same constraints and takes the largest measured b as maxOf. It then
 * builds one position per tab from the spacing value and passes all of this to a placement object.
 * The layout is sized by tabIndex and maxOf.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TabRowLayout implements TwoArgFunction {
    public final int tabIndex;
    public final ComposeLayout tabs;
    public final float indicatorWidth;
    public final int minSize;
    public final int updatedSelectedIndex;
    public final long indicatorOffset;
    public final int spacing;

    /**
     * Parameters land in fields with different names: indicatorOffset goes to minSize,
     * selectedIndex to spacing and width to indicatorOffset; the others keep their names.
     */
    public TabRowLayout(ComposeLayout tabs, int tabIndex, int indicatorOffset, int selectedIndex, int updatedSelectedIndex, float indicatorWidth, long width) {
        this.tabs = tabs;
        this.tabIndex = tabIndex;
        this.minSize = indicatorOffset;
        this.spacing = selectedIndex;
        this.updatedSelectedIndex = updatedSelectedIndex;
        this.indicatorWidth = indicatorWidth;
        this.indicatorOffset = width;

    }

    @Override
    public final Object invoke(Object subcompose, Object object) {
        final SubcomposeLayoutScope subcomposeLayoutScope = (SubcomposeLayoutScope) subcompose;
        final SizeUtils sizeUtils = (SizeUtils) object;

        Intrinsics.checkNotNullParameter(subcompose, "$this$SubcomposeLayout");

        final Iterable iterable = (Iterable) subcomposeLayoutScope.subcompose(TabSlot.TAB_ITEM, tabs);
        // The list is presized from the iterable's size when known, or 10 otherwise.
        final ArrayList collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        final Iterator iterator = iterable.iterator();
        final int minSize = this.minSize;
        while (iterator.hasNext()) {
            // Every tab gets the same constraints, built from the incoming max width with minSize
            // passed as both the second and third arguments.
            collection.add(((MeasurableItem) iterator.next()).measure(SizeUtils.createConstraints(sizeUtils.maxWidth, minSize, minSize, 0, 0, 12)));
        }

        // Tallest measured tab
        final Iterator measuredIterator = collection.iterator();
        // An empty tab list throws NoSuchElementException, so the content must emit at least one
        // tab.
        if (!measuredIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest b across all measured tabs becomes maxOf, which both the placement and the
        // layout call receive.
        int maxOf = ((androidx.compose.ui.layout.e0) measuredIterator.next()).b;
        while (measuredIterator.hasNext()) {
            final int height = ((androidx.compose.ui.layout.e0) measuredIterator.next()).b;
            if (maxOf < height) {
                maxOf = height;
            }
        }
        final int size = collection.size();
        final ArrayList list2 = new ArrayList(size);
        int n;
        for (int i = 0; i < size; ++i) {
            n = spacing;
            // Tab i starts at spacing * i and spans spacing, both converted to pixels; e.g.
            // spacing 90 gives starts 0, 90 and 180 for three tabs.
            list2.add(new TabPosition3(subcomposeLayoutScope.toPx(n * i), subcomposeLayoutScope.toPx(n)));
        }
        final TabRowPlacement placement = new TabRowPlacement(subcomposeLayoutScope, collection, list2, updatedSelectedIndex, maxOf, spacing, indicatorWidth, indicatorOffset, minSize);
        // tabIndex is passed as the layout's first dimension and maxOf as its second, with the
        // placement supplying how children are placed.
        return androidx.compose.ui.layout.M.q1(subcomposeLayoutScope, tabIndex, maxOf, placement);
    }
}
