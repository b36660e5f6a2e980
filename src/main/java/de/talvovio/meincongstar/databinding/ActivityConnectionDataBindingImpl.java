/*
 * Binds the connection-data layout to a ConnectionDataViewModel. Ten LiveData values from the view
 * model control several things: the visibility of the sections, titleText and the progress bar,
 * the checked state of two switches, the toolbar title, the record list and a progress dialog on
 * the scroll view. Each LiveData is held in a numbered local field. When one emits, its handler
 * sets one bit in mDirtyFlags and a rebind runs executeBindings, which re-reads and re-applies
 * only the views whose bit, or the view-model or invalidate-all bit, is set. Clicks on the two
 * switches come back through onClick with a source id and are passed on to the view model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;

/**
 * Implements CompoundButtonOnClickListener.Listener so that the two click listeners built in the
 * constructor can call back into onClick, each with its own id.
 */
public class ActivityConnectionDataBindingImpl extends ActivityConnectionDataBinding implements de.talvovio.meincongstar.generated.callback.CompoundButtonOnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sIncludes is null because the layout includes no other layouts. sViewsWithIds maps view ids
     * to slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These eleven views are found by id during mapBindings and fill slots 11 to 21. Slots 0
        // to 10 hold the root and the views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSimTitle, 11);
        sViewsWithIds.put(R.id.tvSimNumber, 12);
        sViewsWithIds.put(R.id.tvSimNumberValue, 13);
        sViewsWithIds.put(R.id.tvSimDetails, 14);
        sViewsWithIds.put(R.id.tvSimDetailsValue, 15);
        sViewsWithIds.put(R.id.tvTabTitle, 16);
        sViewsWithIds.put(R.id.tvSimRate, 17);
        sViewsWithIds.put(R.id.tvLastInvoiceTitle, 18);
        sViewsWithIds.put(R.id.tvDrivingAbroadTitle, 19);
        sViewsWithIds.put(R.id.tvOptionsTitle, 20);
        sViewsWithIds.put(R.id.tvChooseInvoice, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * scrollView receives the progress-dialog binding and progressBar's visibility follows
     * getLoading. Both are kept only in this class, next to rootLayout.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    private final de.talvovio.meincongstar.generated.callback.CompoundButtonOnClickListener listenerTwo;
    /**
     * listenerOne carries id 1 and is attached to autoRenewSwitch. listenerTwo, declared above,
     * carries id 2 and is attached to roamingSwitch. The id is how onClick tells the two apart.
     */
    @Nullable
    private final de.talvovio.meincongstar.generated.callback.CompoundButtonOnClickListener listenerOne;

    public ActivityConnectionDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must have 22 entries so that the highest slot, 21, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityConnectionDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots, 0 to 9, one per case in onFieldChange. Each
        // cast must match the view type actually found at that slot, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 10
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // Clears the tag each bound view carried in the layout, now that mapBindings has used it
        // to place the view in its slot.
        this.contentLayout.setTag(null);
        this.firstSection.setTag(null);
        this.autoRenewSwitch.setTag(null);
        this.titleText.setTag(null);
        this.dataList.setTag(null);
        this.secondSection.setTag(null);
        this.roamingSwitch.setTag(null);
        this.toolbar.setTag(null);
        // The root, progressBar and scrollView come from slots 0, 10 and 2.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);


        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The ids 2 and 1 given here are the sourceId values that onClick switches on.
        listenerTwo = new de.talvovio.meincongstar.generated.callback.CompoundButtonOnClickListener(this, 2);
        listenerOne = new de.talvovio.meincongstar.generated.callback.CompoundButtonOnClickListener(this, 1);
        // Comes last so that both listeners exist before the first pass attaches them. The
        // invalidate-all bit makes that first pass apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. executeBindings clears all bits at its start.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings;
        // for example, slot 4 is getTitleText. An unknown id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0: {
                return L_CHECKEDFIELD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return L_CONNECTEDFLAG((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return L_SETTINGSCHECKED((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return L_VISIBLEFLAG((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return L_TITLE((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return L_LOADINGFLAG((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return L_ERRORVISIBLE((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 7: {
                return L_CONNECTIONLIST((androidx.lifecycle.LiveData<java.util.List<de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel>>) object, fieldId);
            }
            case 8: {
                return L_SWITCHENABLED((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 9: {
                return L_TITLEFIELD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 controls the progress dialog on scrollView.
     */
    private boolean L_CHECKEDFIELD(androidx.lifecycle.LiveData<java.lang.Boolean> L_CHECKEDField, int fieldId) {
        // Only a whole-object change (BR._all, which LiveData observers report) marks the bit.
        // Returning true lets the base class schedule a rebind. The nine handlers below follow the
        // same pattern.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 controls firstSection's visibility.
     */
    private boolean L_CONNECTEDFLAG(androidx.lifecycle.LiveData<java.lang.Boolean> L_CONNECTEDFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 controls progressBar's visibility.
     */
    private boolean L_SETTINGSCHECKED(androidx.lifecycle.LiveData<java.lang.Boolean> L_SETTINGSCHECKEDField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 controls secondSection's visibility.
     */
    private boolean L_VISIBLEFLAG(androidx.lifecycle.LiveData<java.lang.Boolean> L_VISIBLEFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 controls the toolbar title only.
     */
    private boolean L_TITLE(androidx.lifecycle.LiveData<java.lang.String> L_TITLEField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 controls contentLayout's visibility.
     */
    private boolean L_LOADINGFLAG(androidx.lifecycle.LiveData<java.lang.Boolean> L_LOADINGFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 controls whether autoRenewSwitch is checked.
     */
    private boolean L_ERRORVISIBLE(androidx.lifecycle.LiveData<java.lang.Boolean> L_ERRORVISIBLEField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 controls the items handed to dataList.
     */
    private boolean L_CONNECTIONLIST(androidx.lifecycle.LiveData<java.util.List<de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel>> L_CONNECTIONLISTField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 controls whether roamingSwitch is checked. The second registration of
     * isConnectionDataActive reports into this handler.
     */
    private boolean L_SWITCHENABLED(androidx.lifecycle.LiveData<java.lang.Boolean> L_SWITCHENABLEDField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 controls titleText's visibility, through the mask 0xe00.
     */
    private boolean L_TITLEFIELD(androidx.lifecycle.LiveData<java.lang.Boolean> L_TITLEFIELDField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.connectiondata.ConnectionDataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of the view-model variable. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (11 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.connectiondata.ConnectionDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means that a change arriving during
        // this pass sets a fresh bit and leads to another pass, rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works with a single model even if setViewModel
        // runs in between.
        de.talvovio.meincongstar.features.connectiondata.ConnectionDataViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_CHECKEDField = null;
        java.lang.Boolean L_CHECKEDFieldf1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_CONNECTEDFlag = null;
        java.lang.Boolean L_CONNECTEDFlaggetF = null;
        androidx.lifecycle.LiveData L_SETTINGSCHECKEDField = null;
        java.lang.Boolean L_SETTINGSCHECKEDFieldf1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_VISIBLEFlag = null;
        java.lang.Boolean L_VISIBLEFlaggetF = null;
        androidx.lifecycle.LiveData<java.lang.String> L_TITLEField = null;
        java.lang.String L_TITLEFieldf1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_LOADINGFlag = null;
        java.lang.Boolean L_LOADINGFlaggetF = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_ERRORVISIBLEField = null;
        java.lang.Boolean L_ERRORVISIBLEFieldf1 = null;
        androidx.lifecycle.LiveData<java.util.List<de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel>> L_CONNECTIONLISTField = null;
        java.util.List<de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel> L_CONNECTIONLISTFieldf1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_SWITCHENABLEDField = null;
        java.lang.Boolean L_SWITCHENABLEDFieldf1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> L_TITLEFIELDField = null;
        java.lang.Boolean L_TITLEFIELDFieldf1 = null;

        // Fetch phase. Each inner mask is the block's own bit plus 0x400 and 0x800. Example: if
        // only getRecordItems emits, the flags are 0x80, so only the 0xc80 block re-reads, and
        // below only setItems on dataList runs.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) { // L_CHECKEDField
                    if (viewModel != null) {
                        L_CHECKEDField = viewModel.getLoadingState();
                    }
                    // Runs even when viewModel is null. Registering null removes the slot's
                    // observer, and registering a different LiveData swaps the observer over to
                    // it.
                    updateLiveDataRegistration(0, L_CHECKEDField);
                    // Stays null before the LiveData holds a value. That null is passed on to the
                    // view unchanged.
                    L_CHECKEDFieldf1 = L_CHECKEDField != null ? L_CHECKEDField.getValue() : null;

            }
            if ((dirtyFlags & 0xc02L) != 0) { // L_CONNECTEDFlag
                    if (viewModel != null) {
                        L_CONNECTEDFlag = viewModel.getShowRecords();
                    }
                    updateLiveDataRegistration(1, L_CONNECTEDFlag);
                    L_CONNECTEDFlaggetF = L_CONNECTEDFlag != null ? L_CONNECTEDFlag.getValue() : null;

            }
            if ((dirtyFlags & 0xc04L) != 0) { // L_SETTINGSCHECKED
                    if (viewModel != null) {
                        L_SETTINGSCHECKEDField = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, L_SETTINGSCHECKEDField);
                    L_SETTINGSCHECKEDFieldf1 = L_SETTINGSCHECKEDField != null ? (java.lang.Boolean) L_SETTINGSCHECKEDField.getValue() : null;

            }
            if ((dirtyFlags & 0xc08L) != 0) { // L_VISIBLEFlag
                    if (viewModel != null) {
                        L_VISIBLEFlag = viewModel.isSettingsMode();
                    }
                    updateLiveDataRegistration(3, L_VISIBLEFlag);
                    L_VISIBLEFlaggetF = L_VISIBLEFlag != null ? L_VISIBLEFlag.getValue() : null;

            }
            if ((dirtyFlags & 0xc10L) != 0) { // L_TITLE
                    if (viewModel != null) {
                        L_TITLEField = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(4, L_TITLEField);
                    L_TITLEFieldf1 = L_TITLEField != null ? L_TITLEField.getValue() : null;

            }
            if ((dirtyFlags & 0xc20L) != 0) { // L_LOADINGFlag
                    if (viewModel != null) {
                        L_LOADINGFlag = viewModel.isConnectionDataActive();
                    }
                    updateLiveDataRegistration(5, L_LOADINGFlag);
                    L_LOADINGFlaggetF = L_LOADINGFlag != null ? L_LOADINGFlag.getValue() : null;

            }
            if ((dirtyFlags & 0xc40L) != 0) { // L_ERRORVISIBLE
                    if (viewModel != null) {
                        L_ERRORVISIBLEField = viewModel.isShortFormatActive();
                    }
                    updateLiveDataRegistration(6, L_ERRORVISIBLEField);
                    L_ERRORVISIBLEFieldf1 = L_ERRORVISIBLEField != null ? L_ERRORVISIBLEField.getValue() : null;

            }
            if ((dirtyFlags & 0xc80L) != 0) { // L_CONNECTIONLIST
                    if (viewModel != null) {
                        L_CONNECTIONLISTField = viewModel.getRecordItems();
                    }
                    updateLiveDataRegistration(7, L_CONNECTIONLISTField);
                    L_CONNECTIONLISTFieldf1 = L_CONNECTIONLISTField != null ? L_CONNECTIONLISTField.getValue() : null;

            }
            // 0xd00 = 0x800 | 0x400 | 0x100; this slot reads isConnectionDataActive, the same getter as
            // slot 5, so one LiveData is observed in two slots.
            if ((dirtyFlags & 0xd00L) != 0) { // L_SWITCHENABLED
                    if (viewModel != null) {
                        L_SWITCHENABLEDField = viewModel.isConnectionDataActive();
                    }
                    updateLiveDataRegistration(8, L_SWITCHENABLEDField);
                    L_SWITCHENABLEDFieldf1 = L_SWITCHENABLEDField != null ? L_SWITCHENABLEDField.getValue() : null;

            }
            if ((dirtyFlags & 0xe00L) != 0) { // L_TITLEFIELD
                    if (viewModel != null) {
                        L_TITLEFIELDField = viewModel.getShowIsEmptyMessage();
                    }
                    updateLiveDataRegistration(9, L_TITLEFIELDField);
                    L_TITLEFIELDFieldf1 = L_TITLEFIELDField != null ? L_TITLEFIELDField.getValue() : null;

            }
        }
        // The apply phase uses the same masks as the fetch phase. A view is touched only in a pass
        // that has just re-read its value; otherwise the local is still null and would wrongly
        // clear the view.
        if ((dirtyFlags & 0xc20L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.contentLayout, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(L_LOADINGFlaggetF));
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.firstSection, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(L_CONNECTEDFlaggetF));
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setCheckedUnboxed(this.roamingSwitch, L_SWITCHENABLEDFieldf1);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Attached only on invalidate-all. The listeners read this.viewModel at click time, so
            // a later setViewModel needs no re-attachment.
            this.roamingSwitch.setOnClickListener(v -> listenerTwo.onClick((android.widget.CompoundButton) v));
            this.autoRenewSwitch.setOnClickListener(v -> listenerOne.onClick((android.widget.CompoundButton) v));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Hands the record list to dataList together with fixed arguments. A null list, when
            // there is no model or no value yet, is passed through as is.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.setItems(this.dataList, (java.util.List) L_CONNECTIONLISTFieldf1, 2131558529, null, null, null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.secondSection, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(L_VISIBLEFlaggetF));
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.titleText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(L_TITLEFIELDFieldf1));
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setCheckedUnboxed(this.autoRenewSwitch, L_ERRORVISIBLEFieldf1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // A null title, when there is no model or no value yet, is passed straight to
            // setTitle.
            this.toolbar.setTitle(L_TITLEFieldf1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(L_SETTINGSCHECKEDFieldf1));
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Boolean.TRUE.equals turns a null value into false. So TRUE passes true, and FALSE or
            // no value passes false.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.INSTANCE.showProgressDialog(this.scrollView, java.lang.Boolean.TRUE.equals(L_CHECKEDFieldf1));
        }
    }

    @Override
    public final void onClick(int sourceId, android.widget.CompoundButton callbackArg_0) {
        // localize variables for thread safety
        // viewModel  != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.talvovio.meincongstar.features.connectiondata.ConnectionDataViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 2: {
                    // callbackArg_0  != null
                    boolean callbackArg_0JavaLangObjectNull = false;
                    android.widget.CompoundButton callbackArg_0CallbackArg0 = callbackArg_0;
                    boolean callbackArg_0MethodCallChecked = false;

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {


                        callbackArg_0CallbackArg0.isChecked();
                        // CompoundButton toggles itself before running its click listener, so this
                        // is the state after the click.
                        callbackArg_0MethodCallChecked = callbackArg_0.isChecked();
                        // callback action
                        viewModel.onRoamingChanged(callbackArg_0CallbackArg0, callbackArg_0MethodCallChecked);
                    }
                    break;
                }
                case 1: {
                    // callbackArg_0  != null
                    boolean callbackArg_0JavaLangObjectNull = false;
                    android.widget.CompoundButton callbackArg_0CallbackArg0 = callbackArg_0;
                    boolean callbackArg_0MethodCallChecked = false;

                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {


                        callbackArg_0CallbackArg0.isChecked();
                        // As in the roaming case, this is the checked state after the toggle.
                        callbackArg_0MethodCallChecked = callbackArg_0.isChecked();
                        // callback action
                        viewModel.onAutoRenewChanged(callbackArg_0CallbackArg0, callbackArg_0MethodCallChecked);
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingState()
        flag 1 (0x2L): viewModel.getShowRecords()
        flag 2 (0x4L): viewModel.getLoading()
        flag 3 (0x8L): viewModel.isSettingsMode()
        flag 4 (0x10L): viewModel.getTitleText()
        flag 5 (0x20L): viewModel.isConnectionDataActive()
        flag 6 (0x40L): viewModel.isShortFormatActive()
        flag 7 (0x80L): viewModel.getRecordItems()
        flag 8 (0x100L): viewModel.isConnectionDataActive()
        flag 9 (0x200L): viewModel.getShowIsEmptyMessage()
        flag 10 (0x400L): ViewModel
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
