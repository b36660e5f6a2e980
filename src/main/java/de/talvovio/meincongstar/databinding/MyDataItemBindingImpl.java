/*
 * Applies one row's four inputs to a RelativeLayout containing an icon, a title and a subline
 * text. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind;
 * executeBindings then pushes only the values whose bits are set. The icon drawable and its tint
 * come from resources and are set only on a full refresh. No fields are observed, so every update
 * arrives through a setter.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class MyDataItemBindingImpl extends MyDataItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This TextView in slot 2 shows the subline.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The four slots are 0 for the root RelativeLayout, 1 for the title, 2 for the subline and 3
     * for the icon.
     */
    public MyDataItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 icon visible, 0x2 title, 0x4 click listener, 0x8 subline and
     * 0x10 full refresh. Assigning 0x10 replaces any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7, 8, 2 and 5 set icon visibility, title, click listener and subline. Any other id
     * returns false, and a wrong-typed value fails at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setIconVisible((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setSubline((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * observers of that property id, then request a rebind.
     */
    @Override
    public void setIconVisible(@Nullable java.lang.Boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubline(@Nullable java.lang.String Subline) {
        this.mSubline = Subline;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * This binding observes no fields, so no change can arrive here and the result is always
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean iconVisibleInt = mIconVisible;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String subline = mSubline;
        int iconVisibleViewVisibilityInt = 0;
        boolean androidxDatabindingViewDataBindingSdkIntGte21 = false;

        // The mask 0x11 passes on a full refresh or after setIconVisible. For example,
        // setIconVisible(true) alone sets 0x1, so only the icon visibility is recomputed.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read DataBindingConversions.toVisibility(iconVisible)
                    iconVisibleViewVisibilityInt = de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(iconVisibleInt);
        }
        // The platform check is computed only on a full refresh and is used only under the same
        // mask.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read androidx.databinding.ViewDataBinding.SDK_INT >= 21
                    androidxDatabindingViewDataBindingSdkIntGte21 = androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, getDrawableFromResource(this.iconView, R.drawable.ic_external_tintable));
            // setImageTintList exists from API level 21 onward, so on older devices the tint is
            // skipped and only the drawable is set.
            if(androidxDatabindingViewDataBindingSdkIntGte21) {
                    this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.iconView, R.color.talvovio_button_secondary_textcolor_selector)));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.iconView, iconVisibleViewVisibilityInt);
        }
        // Each test pairs one input bit with the full-refresh bit. For example, after setTitle the
        // flags are 0x2, so only the 0x12 test passes and only the title text is pushed.
        if ((dirtyFlags & 0x14L) != 0) {

            // The listener goes on the row's root view, so a tap anywhere on the row fires it; a
            // null listener removes any earlier one.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subline);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
