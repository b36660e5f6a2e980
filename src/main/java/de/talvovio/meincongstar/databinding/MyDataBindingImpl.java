/*
 * Binds a screen layout to a MyDataViewModel. The layout has a root layout, two linear containers
 * holding nine included item rows, a toolbar and two text views. A full refresh loads a headline
 * and subline string resource for each row. It hands each row its title, its subline and a click
 * callback whose source id leads back to one view-model method through onViewClicked. Two boolean
 * fields of the view model are observed: one shows or hides the second container, and the other
 * drives a loading state on the root layout. Every change sets a bit in mDirtyFlags under the
 * instance lock; executeBindings takes and clears those bits, updates only the matching views,
 * then runs each row's own pending bindings.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.mydata.MyDataViewModel;

/**
 * Implementing the callback Listener lets every click callback created in the constructor report
 * back to onViewClicked with its own source id.
 */
public class MyDataBindingImpl extends MyDataBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * The include table describes 15 binding slots. The container in slot 2 includes one
     * my_data_item row, stored at index 4. The container in slot 1 includes eight rows, stored at
     * indices 3 and 5 to 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[] {"my_data_item"}, new int[] {4}, new int[] {R.layout.my_data_item});
        sIncludes.setIncludes(1, new String[] {"my_data_item", "my_data_item", "my_data_item", "my_data_item", "my_data_item", "my_data_item", "my_data_item", "my_data_item"}, new int[] {3, 5, 6, 7, 8, 9, 10, 11}, new int[] {R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item, R.layout.my_data_item});
        // These views carry ids but no binding expressions, so mapBindings finds them by id and
        // puts them in slots 12 to 14: the toolbar and the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_data_toolbar, 12);
        sViewsWithIds.put(R.id.my_data_my_products, 13);
        sViewsWithIds.put(R.id.my_data_customer_account, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This is the container in slot 2 with its single row; executeBindings sets its visibility
     * from the view model's prolong-contract field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries the source id passed to it in the constructor, not the number in its
     * field name. For example, mCallback6 carries id 5, which onViewClicked sends to
     * onCustomerDataClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array from the binding tags, the
     * include table and the id table; the private constructor then hands the slots out.
     */
    public MyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets 11 local field slots: nine for the included rows and two for the
        // observed boolean fields, which executeBindings registers at slots 2 and 6.
        super(bindingComponent, root, 11
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[7]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[5]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[8]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[10]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[11]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[4]
            , (de.talvovio.meincongstar.databinding.MyDataItemBinding) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tags after mapBindings has read them leaves these views' tags free for
        // other uses.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback9 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 9);
        mCallback6 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 5);
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        mCallback8 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 7);
        mCallback7 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 6);
        mCallback10 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 8);
        mCallback4 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        // invalidateAll runs last, so the first pass sees the full-refresh bit and gives every row
        // its strings and callback.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1000 means a full refresh, 0x800 a new view model, 0x4 the
     * progress field (slot 2) and 0x40 the prolong-contract field (slot 6); the other low bits
     * mark row changes. Assignment, not OR, replaces any pending bits with the full-refresh bit,
     * which every block in executeBindings tests. Each row is then invalidated as well, so its own
     * full bind runs too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        changeTariffItem.invalidateAll();
        prolongContractItem.invalidateAll();
        activateSimItem.invalidateAll();
        myContractItem.invalidateAll();
        customerDataItem.invalidateAll();
        bankAccountItem.invalidateAll();
        simCredentialsItem.invalidateAll();
        changePasswordItem.invalidateAll();
        legiPinItem.invalidateAll();
        requestRebind();
    }

    /**
     * The method returns true as soon as this binding has bits set or any row reports pending
     * work; it checks the rows in a fixed order and stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeTariffItem.hasPendingBindings()) {
            return true;
        }
        if (prolongContractItem.hasPendingBindings()) {
            return true;
        }
        if (activateSimItem.hasPendingBindings()) {
            return true;
        }
        if (myContractItem.hasPendingBindings()) {
            return true;
        }
        if (customerDataItem.hasPendingBindings()) {
            return true;
        }
        if (bankAccountItem.hasPendingBindings()) {
            return true;
        }
        if (simCredentialsItem.hasPendingBindings()) {
            return true;
        }
        if (changePasswordItem.hasPendingBindings()) {
            return true;
        }
        if (legiPinItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 3, the view model, is accepted. Any other id returns false and changes
     * nothing, and an object of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MyDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of both field masks, 0x1804 and 0x1840, so a new model makes
     * executeBindings re-read and re-register both of its fields. The string resources are not
     * reloaded, because 0x1000 stays clear.
     */
    @Override
    public void setViewModel(@Nullable MyDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The same owner goes to every included row, so the row bindings and this one observe LiveData
     * under one lifecycle; the base call covers this binding's two fields.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changeTariffItem.setLifecycleOwner(lifecycleOwner);
        prolongContractItem.setLifecycleOwner(lifecycleOwner);
        activateSimItem.setLifecycleOwner(lifecycleOwner);
        myContractItem.setLifecycleOwner(lifecycleOwner);
        customerDataItem.setLifecycleOwner(lifecycleOwner);
        bankAccountItem.setLifecycleOwner(lifecycleOwner);
        simCredentialsItem.setLifecycleOwner(lifecycleOwner);
        changePasswordItem.setLifecycleOwner(lifecycleOwner);
        legiPinItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The switch routes by local field slot. Slots 2 and 6 are the boolean fields registered in
     * executeBindings, and the other nine slots are rows. Any unknown slot returns false, so no
     * rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItem0Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 1 :
                return onItem1Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 2 :
                return onViewModelFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onItem3Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 4 :
                return onItem4Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 5 :
                return onItem5Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 6 :
                return onSecondFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onItem7Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 8 :
                return onItem8Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 9 :
                return onItem9Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
            case 10 :
                return onItem10Changed((de.talvovio.meincongstar.databinding.MyDataItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The row handlers act only on fieldId 0, each marking its own bit. Returning true lets the
     * base class schedule a rebind, and executeBindings runs every row's bindings at its end
     * whichever bits are set.
     */
    private boolean onItem0Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem1Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x1804 mask, so the next pass re-reads the progress field and calls
     * bindLoading again, without touching the strings or the container visibility.
     */
    private boolean onViewModelFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem3Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem4Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem5Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches only the 0x1840 mask, so the next pass recomputes just the visibility of
     * the second container.
     */
    private boolean onSecondFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> SecondField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem7Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem8Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem9Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem10Changed(de.talvovio.meincongstar.databinding.MyDataItemBinding Item10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets new bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is read only under the same mask that computes it, so these defaults never
        // reach a view.
        java.lang.Boolean SecondFieldValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelField = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> SecondField = null;
        int SecondFieldValueViewVisibilityInt = 0;
        // mViewModel is read once, so the whole pass works on one model even if setViewModel runs
        // at the same time.
        de.talvovio.meincongstar.features.mydata.MyDataViewModel viewModel = mViewModel;
        java.lang.String resourcesGetStringMyDataCustomerDataSubline = null;
        java.lang.String resourcesGetStringMyDataActivateSimSubline = null;
        java.lang.String resourcesGetStringMyDataBankAccountSubline = null;
        java.lang.String resourcesGetStringMyDataChangePasswordSubline = null;
        java.lang.String resourcesGetStringMyDataChangeTariffSubline = null;
        java.lang.String resourcesGetStringMyDataLegiPinSubline = null;
        java.lang.String resourcesGetStringMyDataMyContractSubline = null;
        java.lang.String resourcesGetStringMyDataProlongContractSubline = null;
        java.lang.String resourcesGetStringMyDataSimCredentialsSubline = null;
        java.lang.String resourcesGetStringMyDataCustomerDataHeadline = null;
        java.lang.String resourcesGetStringMyDataActivateSimHeadline = null;
        java.lang.String resourcesGetStringMyDataBankAccountHeadline = null;
        java.lang.String resourcesGetStringMyDataChangePasswordHeadline = null;
        java.lang.String resourcesGetStringMyDataChangeTariffHeadline = null;
        java.lang.String resourcesGetStringMyDataLegiPinHeadline = null;
        java.lang.String resourcesGetStringMyDataMyContractHeadline = null;
        java.lang.String resourcesGetStringMyDataProlongContractHeadline = null;
        java.lang.String resourcesGetStringMyDataSimCredentialsHeadline = null;

        // The strings depend only on resources, not on the view model, so they are loaded only on
        // a full refresh.
        if ((dirtyFlags & 0x1000L) != 0) {
                    // read getRoot().getResources()
                    resourcesGetStringMyDataCustomerDataSubline = getRoot().getResources().getString(R.string.my_data_customer_data_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataActivateSimSubline = getRoot().getResources().getString(R.string.my_data_activate_sim_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataBankAccountSubline = getRoot().getResources().getString(R.string.my_data_bank_account_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataChangePasswordSubline = getRoot().getResources().getString(R.string.my_data_change_password_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataChangeTariffSubline = getRoot().getResources().getString(R.string.my_data_change_tariff_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataLegiPinSubline = getRoot().getResources().getString(R.string.my_data_legi_pin_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataMyContractSubline = getRoot().getResources().getString(R.string.my_data_my_contract_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataProlongContractSubline = getRoot().getResources().getString(R.string.my_data_prolong_contract_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataSimCredentialsSubline = getRoot().getResources().getString(R.string.my_data_sim_credentials_subline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataCustomerDataHeadline = getRoot().getResources().getString(R.string.my_data_customer_data_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataActivateSimHeadline = getRoot().getResources().getString(R.string.my_data_activate_sim_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataBankAccountHeadline = getRoot().getResources().getString(R.string.my_data_bank_account_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataChangePasswordHeadline = getRoot().getResources().getString(R.string.my_data_change_password_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataChangeTariffHeadline = getRoot().getResources().getString(R.string.my_data_change_tariff_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataLegiPinHeadline = getRoot().getResources().getString(R.string.my_data_legi_pin_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataMyContractHeadline = getRoot().getResources().getString(R.string.my_data_my_contract_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataProlongContractHeadline = getRoot().getResources().getString(R.string.my_data_prolong_contract_headline);
                    // read getRoot().getResources()
                    resourcesGetStringMyDataSimCredentialsHeadline = getRoot().getResources().getString(R.string.my_data_sim_credentials_headline);
        }
        // The outer mask is the union of the two inner ones: 0x1804 | 0x1840 = 0x1844. For
        // example, with only 0x40 set the outer test passes, the 0x1804 test fails and the 0x1840
        // test passes.
        if ((dirtyFlags & 0x1844L) != 0) {
                if ((dirtyFlags & 0x1804L) != 0) {

                        // When there is no view model, the field stays null. Registering null then
                        // drops the observation of any earlier model's field.
                        if (viewModel != null) {
                            // read viewModel.getProgressVisible()
                            ViewModelField = viewModel.getProgressVisible();
                        }
                        // The field is observed at local slot 2, so later value changes come back
                        // through onFieldChange case 2 and set bit 0x4.
                        updateLiveDataRegistration(2, ViewModelField);


                        if (ViewModelField != null) {
                            // read viewModel.getProgressVisible().getValue()
                            java.lang.Boolean ViewModelFieldValue = ViewModelField.getValue();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getProlongContractVisible()
                            SecondField = viewModel.getProlongContractVisible();
                        }
                        // This field is observed at local slot 6, so its changes come back through
                        // onFieldChange case 6 and set bit 0x40.
                        updateLiveDataRegistration(6, SecondField);


                        // With no view model or no field, SecondFieldValue stays null and is
                        // passed to toVisibility as null.
                        if (SecondField != null) {
                            // read viewModel.getProlongContractVisible().getValue()
                            SecondFieldValue = SecondField.getValue();
                        }


                        // read DataBindingConversions.toVisibility(viewModel.getProlongContractVisible().getValue())
                        SecondFieldValueViewVisibilityInt = de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(SecondFieldValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // On a full refresh each of the nine rows gets its subline, its click callback and its
            // title; the rows apply these when executeBindingsOn runs below.
            this.customerDataItem.setSubline(resourcesGetStringMyDataCustomerDataSubline);
            this.customerDataItem.setClickListener(mCallback6);
            this.customerDataItem.setTitle(resourcesGetStringMyDataCustomerDataHeadline);
            this.activateSimItem.setSubline(resourcesGetStringMyDataActivateSimSubline);
            this.activateSimItem.setClickListener(mCallback3);
            this.activateSimItem.setTitle(resourcesGetStringMyDataActivateSimHeadline);
            this.bankAccountItem.setSubline(resourcesGetStringMyDataBankAccountSubline);
            this.bankAccountItem.setClickListener(mCallback7);
            this.bankAccountItem.setTitle(resourcesGetStringMyDataBankAccountHeadline);
            this.changePasswordItem.setSubline(resourcesGetStringMyDataChangePasswordSubline);
            this.changePasswordItem.setClickListener(mCallback10);
            this.changePasswordItem.setTitle(resourcesGetStringMyDataChangePasswordHeadline);
            this.changeTariffItem.setSubline(resourcesGetStringMyDataChangeTariffSubline);
            this.changeTariffItem.setClickListener(mCallback5);
            this.changeTariffItem.setTitle(resourcesGetStringMyDataChangeTariffHeadline);
            this.legiPinItem.setSubline(resourcesGetStringMyDataLegiPinSubline);
            this.legiPinItem.setClickListener(mCallback9);
            this.legiPinItem.setTitle(resourcesGetStringMyDataLegiPinHeadline);
            this.myContractItem.setSubline(resourcesGetStringMyDataMyContractSubline);
            this.myContractItem.setClickListener(mCallback4);
            this.myContractItem.setTitle(resourcesGetStringMyDataMyContractHeadline);
            this.prolongContractItem.setSubline(resourcesGetStringMyDataProlongContractSubline);
            // Only the prolong-contract row gets setIconVisible here; no other row has it called.
            this.prolongContractItem.setIconVisible(true);
            this.prolongContractItem.setClickListener(mCallback2);
            this.prolongContractItem.setTitle(resourcesGetStringMyDataProlongContractHeadline);
            this.simCredentialsItem.setSubline(resourcesGetStringMyDataSimCredentialsSubline);
            this.simCredentialsItem.setClickListener(mCallback8);
            this.simCredentialsItem.setTitle(resourcesGetStringMyDataSimCredentialsHeadline);
        }
        // This mask passes on a full refresh, a new view model or a change to the prolong-contract
        // field.
        if ((dirtyFlags & 0x1840L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.mboundView2, SecondFieldValueViewVisibilityInt);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // bindLoading receives the field object, not its current value, along with a null
            // third argument.
            de.talvovio.meincongstar.shared.ui.databinding.LoadingBindingAdapters.bindLoading(this.rootLayout, ViewModelField, null);
        }
        // The rows run after this binding's own updates, so the values set on them above are
        // applied in this same pass. Each call runs every time, and each row checks its own flags.
        executeBindingsOn(this.changeTariffItem);
        executeBindingsOn(this.prolongContractItem);
        executeBindingsOn(this.activateSimItem);
        executeBindingsOn(this.myContractItem);
        executeBindingsOn(this.customerDataItem);
        executeBindingsOn(this.bankAccountItem);
        executeBindingsOn(this.simCredentialsItem);
        executeBindingsOn(this.changePasswordItem);
        executeBindingsOn(this.legiPinItem);
    }
    // Listener Stub Implementations
    // callback impls
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.mydata.MyDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Each callback calls this method with the id it was given in the constructor. mViewModel
        // is read once into a local, and without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



                // The ids match the callbacks handed to the rows: 1 change tariff, 2 prolong
                // contract, 3 activate SIM, 4 my contract, 5 customer data, 6 bank account, 7 SIM
                // credentials, 8 change password and 9 legiPin. Any other id does nothing.
                switch(sourceId) {
                    case 9: {
                        // viewModel.onLegiPinClicked()
                        viewModel.onLegiPinClicked();
                        break;
                    }
                    case 2: {
                        // viewModel.onProlongContractClicked()
                        viewModel.onProlongContractClicked();
                        break;
                    }
                    case 3: {
                        // viewModel.onActivateSimClicked()
                        viewModel.onActivateSimClicked();
                        break;
                    }
                    case 5: {
                        // viewModel.onCustomerDataClicked()
                        viewModel.onCustomerDataClicked();
                        break;
                    }
                    case 6: {
                        // viewModel.onBankAccountClicked()
                        viewModel.onBankAccountClicked();
                        break;
                    }
                    case 1: {
                        // viewModel.onChangeTariffClicked()
                        viewModel.onChangeTariffClicked();
                        break;
                    }
                    case 4: {
                        // viewModel.onMyContractClicked()
                        viewModel.onMyContractClicked();
                        break;
                    }
                    case 7: {
                        // viewModel.onSimCredentialsClicked()
                        viewModel.onSimCredentialsClicked();
                        break;
                    }
                    case 8: {
                        // viewModel.onChangePasswordClicked()
                        viewModel.onChangePasswordClicked();
                        break;
                    }
                }
        }
    }
}
