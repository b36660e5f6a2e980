/*
 * Binds the drawer header to a NavigationDrawerViewModel through three observed fields. The title
 * and subtitle strings go into the two text views, and a boolean field is passed as a whole to a
 * selection adapter on the root layout. Setting the view model or changing any field sets a bit in
 * mDirtyFlags. executeBindings then re-reads and re-registers only the fields whose mask matches
 * and updates the matching views. The logo is found by id and is never bound.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class NavigationDrawerHeaderBindingImpl extends NavigationDrawerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo has an id but no binding expressions, so mapBindings finds it by id and stores
        // it in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_header_logo, 3);
    }
    /**
     * Bit layout of mDirtyFlags: 0x1 title field (slot 0), 0x2 progress field (slot 1), 0x4
     * subtitle field (slot 2), 0x8 view model and 0x10 full refresh. The starting value of -1 is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NavigationDrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root layout, 1 for the title, 2 for the subtitle and 3 for
        // the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assignment replaces any pending bits with the full-refresh bit, which is part of every mask
     * in executeBindings.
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
     * Only id 3, the view model, is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.main.NavigationDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three field masks, so a new model makes the next pass re-read and
     * re-register every field, moving observation off the old model's fields.
     */
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.main.NavigationDrawerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The slots match the registrations in executeBindings: 0 title, 1 progress and 2 subtitle.
     * Any other slot returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibilityFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSubtitleFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers act only on fieldId 0, each marking its own bit and returning true so the base
     * class schedules a rebind.
     */
    private boolean onTitleFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> VisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during binding sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> TitleField = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> SubtitleField = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> VisibilityField = null;
        java.lang.String TitleFieldValue = null;
        java.lang.String SubtitleFieldValue = null;
        de.talvovio.meincongstar.features.main.NavigationDrawerViewModel viewModel = mViewModel;

        // 0x1f is the union of the three field masks below; it skips all field work only when no
        // bits are set.
        if ((dirtyFlags & 0x1fL) != 0) {


                    // The mask 0x19 is full refresh, view model or title. For example, a title
                    // change alone sets 0x1, so only this block and the matching title update run.
                    if ((dirtyFlags & 0x19L) != 0) {


                                if (viewModel != null) {
                                    // read viewModel.getTitle()
                                    TitleField = viewModel.getTitle();
                                }
                                // The title field is observed at slot 0. With no view model the
                                // field is null, which drops the observation of any earlier field.
                                updateLiveDataRegistration(0, TitleField);


                        if (TitleField != null) {
                            // read viewModel.getTitle().getValue()
                            TitleFieldValue = TitleField.getValue();
                        }
                    }
                    // The mask 0x1a is full refresh, view model or progress field; the field is
                    // observed at slot 1.
                    if ((dirtyFlags & 0x1aL) != 0) {


                                if (viewModel != null) {
                                    // read viewModel.getProgressVisible()
                                    VisibilityField = viewModel.getProgressVisible();
                                }
                                updateLiveDataRegistration(1, VisibilityField);


                        if (VisibilityField != null) {
                            // read viewModel.getProgressVisible().getValue()
                            java.lang.Boolean VisibilityFieldValue = VisibilityField.getValue();
                        }
                    }
                    // The mask 0x1c is full refresh, view model or subtitle field; the field is
                    // observed at slot 2.
                    if ((dirtyFlags & 0x1cL) != 0) {


                                if (viewModel != null) {
                                    // read viewModel.getSubtitle()
                                    SubtitleField = viewModel.getSubtitle();
                                }
                                updateLiveDataRegistration(2, SubtitleField);


                        if (SubtitleField != null) {
                            // read viewModel.getSubtitle().getValue()
                            SubtitleFieldValue = SubtitleField.getValue();
                        }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // bindSelection receives the field object itself rather than its value, together with
            // a null third argument.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.bindSelection(this.rootLayout, VisibilityField, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When there is no view model or no subtitle field, SubtitleFieldValue stays null and
            // is passed through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, SubtitleFieldValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleFieldValue);
        }
    }
}
