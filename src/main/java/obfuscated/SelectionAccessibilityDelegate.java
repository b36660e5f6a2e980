/*
 * Fills a node's accessibility info with item info built from a count of the items before
 * itemCount whose view type is neither 2 nor 3, plus the checkable flag and the host's selected
 * state.
 */
package obfuscated;

import android.view.View;

class SelectionAccessibilityDelegate extends AccessibilityDelegateBase {
    public final boolean checkable;
    public final MenuPresenter.ItemAdapter adapterHolder;
    public final int itemCount;

    public SelectionAccessibilityDelegate(MenuPresenter.ItemAdapter adapterHolder, int itemCount, boolean checkable) {
        this.adapterHolder = adapterHolder;
        this.itemCount = itemCount;
        this.checkable = checkable;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // The original delegate fills the wrapped node first, so the item info is set on top of
        // its values.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.wrapped);
        int itemCount = this.itemCount;
        int headerCount = 0;
        // Items of view type 2 or 3 before this one are not counted as rows.
        for (int i = 0; i < itemCount; i++) {
            MenuPresenter presenter = adapterHolder.this$0;
            if (presenter.itemAdapter.viewTypeAt(i) == 2 || presenter.itemAdapter.viewTypeAt(i) == 3) {
                headerCount++;
            }
        }
        // For example, itemCount 4 with two items of type 2 or 3 among indices 0 to 3 passes 2.
        info.setItemInfo(NodeInfo.ItemInfo.of(itemCount - headerCount, 1, 1, 1, checkable, host.isSelected()));
    }
}
