/*
 * Binds the top-up screen's views to a TopUpViewModel. The constructor resolves the inflated views
 * into an indexed array, hands the typed views to the superclass, builds three click callbacks and
 * marks everything dirty. setViewModel and onFieldChange only set bits in mDirtyFlags and schedule
 * a rebind. executeBindings then snapshots and clears those bits and refreshes only the views
 * whose bits are set. Clicks return through onViewClicked with the number each callback was built
 * with, and every access to mDirtyFlags synchronizes on the binding itself.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class TopupBindingImpl extends TopupBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array for views that are only looked up, not
        // bound. Slots 5 to 12 come from these ids, and slots 0 to 4 hold the views cast by number
        // in the constructor, 13 slots in all, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topup_toolbar, 5);
        sViewsWithIds.put(R.id.top_up_prepaid_balance, 6);
        sViewsWithIds.put(R.id.top_up_direct_debit_title, 7);
        sViewsWithIds.put(R.id.top_up_direct_debit_subtitle, 8);
        sViewsWithIds.put(R.id.top_up_cash_code_title, 9);
        sViewsWithIds.put(R.id.top_up_cash_code_subtitle, 10);
        sViewsWithIds.put(R.id.comfort_topup_start_title, 11);
        sViewsWithIds.put(R.id.comfort_topup_start_description, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 13-entry array indexed as described
        // for sViewsWithIds; the private constructor then casts each entry to its concrete view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, the two flag fields later registered at slots 0
        // and 1 in executeBindings; each following argument is a bindings entry cast in the order
        // the superclass constructor declares its views.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags on the views that mapBindings located by tag frees those tags for
        // other use once the views have been found.
        this.comfortLayout.setTag(null);
        // The LinearLayout at slot 1 has no parameter in the superclass constructor, so it is cast
        // and held in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cashCodeLayout.setTag(null);
        this.directDebitLayout.setTag(null);
        this.prepaidBalance.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        // Starting fully dirty makes the first executeBindings attach the click listeners and read
        // both flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than or-ing it is enough for a full refresh: 0x8 & 0xd and
                // 0x8 & 0xe are both non-zero, so every branch in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until the next executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the view model; any other id returns false so the caller learns
        // the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.topup.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced; it falls in both masks 0xd and 0xe, so
            // both flag fields are read again from the new model and their observers are
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 is announced to observers first; requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the first flag and 1
        // for the second. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 1 :
                return onChangeSecondFlag((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> FirstFlag, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1, which the 0xd mask in
        // executeBindings picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> SecondFlag, int fieldId) {
        // Bit 0x2 is picked up by the 0xe mask, which drives the cash-code layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cashCodeLayoutVisible = null;
        de.talvovio.meincongstar.features.topup.TopUpViewModel viewModel = mViewModel;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> secondFlag = null;
        java.lang.Boolean firstFlag = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> firstFlag1 = null;

        // 0xf covers all four bits; when none is set, the locals keep their null defaults and no
        // later branch runs either.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8, so the first flag is re-read when its value changed, when
                // the model was replaced, or on a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null ? viewModel.firstFlag : null
                        firstFlag1 = ((viewModel) != (null)) ? viewModel.getFirstFlag() : null;


                        // Registering even a null field drops the observer left on the previous
                        // model's field, so an old model can no longer trigger rebinds.
                        updateLiveDataRegistration(0, firstFlag1);


                        if (firstFlag1 != null) {
                            // read viewModel.firstFlag.value
                            firstFlag = firstFlag1.getValue();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8 applies the same rule to the second flag.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null ? viewModel.secondFlag : null
                        secondFlag = ((viewModel) != (null)) ? viewModel.getSecondFlag() : null;


                        updateLiveDataRegistration(1, secondFlag);


                        if (secondFlag != null) {
                            // read viewModel.secondFlag.value
                            cashCodeLayoutVisible = secondFlag.getValue();
                        }
                }
        }
        // Listeners are set only on a full invalidation because they read mViewModel at click time
        // and need no update when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.comfortLayout.setOnClickListener(mCallback2);
            this.cashCodeLayout.setOnClickListener(mCallback3);
            this.directDebitLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // toVisibility turns the Boolean into a visibility int, boxed for
            // setVisibilityUnboxed; the Boolean is null when there is no model, no field or no
            // value.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.cashCodeLayout, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(cashCodeLayoutVisible)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The field object itself, not its value, is handed to bindSelection, together with a
            // null LiveData as the second source.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.bindSelection(this.prepaidBalance, firstFlag1, (androidx.lifecycle.MutableLiveData) null);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener received in the constructor. Each case
        // copies mViewModel into a local once so the null check and the call see the same model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.talvovio.meincongstar.features.topup.TopUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A click while no view model is set does nothing.
                    viewModel.getDirectDebit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.talvovio.meincongstar.features.topup.TopUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.getCashCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.talvovio.meincongstar.features.topup.TopUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.getComfort();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstFlag
        flag 1 (0x2L): viewModel.secondFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
