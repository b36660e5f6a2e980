/*
 * Binds the add-SIM tutorial layout to an AddSimCardTutorialViewModel in one direction only. It
 * sets the headline and the two button labels from the model's string resource ids, and it routes
 * both button clicks back to the model. With no observable fields there are only two dirty bits,
 * one for a new model and one for a full invalidation. Clicks pass through two numbered callback
 * objects into onViewClicked, which dispatches by that number.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class AddSimCardTutorialBindingImpl extends AddSimCardTutorialBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views and their slots: the raw-id entry fills slot 4, which the constructor
        // casts to the toolbar, and the others fill slots 5 to 7 (scroll view, description text
        // and check-mark list).
        sViewsWithIds.put(2131361858, 4);
        sViewsWithIds.put(R.id.add_sim_tutorial_scroll_view, 5);
        sViewsWithIds.put(R.id.add_sim_tutorial_description, 6);
        sViewsWithIds.put(R.id.add_sim_tutorial_description_checkmarks, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AddSimCardTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddSimCardTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration slots: this layout observes no fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.headlineText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are what onViewClicked switches on: 1 for the primary button and 2 for
        // the secondary button.
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which sets the headline and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because both masks tested in executeBindings (0x3 and 0x2)
                // include it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAddSimCardTutorialViewModel((de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddSimCardTutorialViewModel(@Nullable de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 rereads the button labels but skips the headline and listener setup, which
            // run only under 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel viewModel = this.viewModel;
        int viewModelSecondaryTextRes = 0;
        int viewModelPrimaryTextRes = 0;

        // With a null model both ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.primaryTextRes
                    viewModelPrimaryTextRes = viewModel.getPrimaryTextRes();
                    // read viewModel.secondaryTextRes
                    viewModelSecondaryTextRes = viewModel.getSecondaryTextRes();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.headlineText.setText(R.string.add_sim_card_tutorial_headline);
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A zero id is skipped, so a null model, or a model returning 0, leaves the button's
            // current text unchanged instead of loading resource 0.
            if (viewModelPrimaryTextRes != 0) this.primaryButton.setText(viewModelPrimaryTextRes);
            if (viewModelSecondaryTextRes != 0) this.secondaryButton.setText(viewModelSecondaryTextRes);
        }
    }
    /**
     * Both callback objects call this method. The model is read once, a click while the model is
     * null does nothing, and any id other than 1 or 2 falls through the switch.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrimaryClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondaryClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
