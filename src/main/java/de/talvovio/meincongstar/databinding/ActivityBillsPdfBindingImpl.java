/*
 * Binds a BillsPdfViewModel to the PDF screen. The PDF file goes to the PDF view, the page list
 * and a selection listener go to the tab strip, and two booleans drive the visibility of the tabs
 * and the progress bar. Changes from setViewModel, invalidateAll or the four observed LiveData
 * slots are collected as bits in mDirtyFlags. executeBindings takes and clears them under the
 * lock, re-reads only the dirty values and applies them. Bits 0x10 (view model replaced) and 0x20
 * (invalidate all) are in every mask, so either one refreshes every view.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.joanzapata.pdfview.PDFView;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.features.bills.BillsPdfViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

import java.io.File;
import java.util.List;

public class ActivityBillsPdfBindingImpl extends ActivityBillsPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one entry puts the view with this id into bindings slot 4, cast to Toolbar below;
        // slots 0 to 3 come from view tags, which the constructor then clears.
        sViewsWithIds.put(2131361946, 4);
    }

    public ActivityBillsPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBillsPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots: pdfFile is 0, pages is 1, tabsVisible is 2 and loading is 3, matching
        // the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 4
            , (TabLayout) bindings[1]
            , (Toolbar) bindings[4]
            , (RelativeLayout) bindings[0]
            , (PDFView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.tabLayout.setTag(null);
        this.layout.setTag(null);
        this.pdfView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes the outer 0x3f test and every inner mask, so the next pass
                // re-reads all values.
                mDirtyFlags = 0x20L;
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
        // 10 is the id that setViewModel notifies; any other id returns false, meaning the
        // variable is not handled by this binding.
        if (10 == variableId) {
            setViewModel((BillsPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BillsPdfViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is present in every mask below, so a new model refreshes every view and points
            // all four registrations at its values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4 and slot 3
        // sets 0x8, which are the bits executeBindings tests for that value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPdfFile((MutableLiveData<File>) object, fieldId);
            case 1 :
                return onChangeViewModelPages((LiveData<List<Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPdfFile(MutableLiveData<File> ViewModelPdfFile, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the base class
        // to request a rebind, while false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(LiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPages(LiveData<List<Integer>> ViewModelPages, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshot and clear happen in one locked step, so a bit set by a listener during this
        // pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<File> viewModelPdfFile = null;
        LiveData<List<Integer>> viewModelPages = null;
        BillsPdfViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelFlag = null;
        TabLayout.OnTabSelectedListener viewModelPage = null;
        File viewModelPdfFileGetValue = null;
        List<Integer> viewModelPagesGetValue = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelFlagGetValue = null;
        Boolean viewModelLoadingGetValue = null;

        // 0x3f covers all six bits; with an empty mask nothing is read, and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdfFile
                        viewModelPdfFile = viewModel.getPdfFile();
                    }
                    // Runs even when the model or getter gives null, so a registration left over
                    // from an earlier model is dropped.
                    updateLiveDataRegistration(0, viewModelPdfFile);

                    if (viewModelPdfFile != null) {
                        // read viewModel.pdfFile.getValue()
                        viewModelPdfFileGetValue = viewModelPdfFile.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pages
                        viewModelPages = viewModel.getPages();
                    }
                    updateLiveDataRegistration(1, viewModelPages);

                    if (viewModelPages != null) {
                        // read viewModel.pages.getValue()
                        viewModelPagesGetValue = viewModelPages.getValue();
                    }
            }
            // Slot 2 carries viewModel.tabsVisible; its value decides whether the tab strip is
            // visible.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabsVisible
                        viewModelFlag = viewModel.getTabsVisible();
                    }
                    updateLiveDataRegistration(2, viewModelFlag);

                    if (viewModelFlag != null) {
                        // read viewModel.tabsVisible.getValue()
                        viewModelFlagGetValue = viewModelFlag.getValue();
                    }
            }
            // The tab listener is not observed, so under mask 0x30 it is re-read only when the
            // view model is replaced or everything is invalidated, not when any LiveData changes.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTabSelectedListener
                        viewModelPage = viewModel.getOnTabSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
        }
        // Views are updated only after all reads. For example, a loading change alone (0x8) passes
        // just the 0x38 test and touches only the progress bar.
        if ((dirtyFlags & 0x30L) != 0) {
            DataBindingAdapters.setOnTabSelectedListener(this.tabLayout, viewModelPage);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The tabs are rebuilt from the pages list whenever pages (0x2) is dirty, whether or
            // not the listener was set again in this pass.
            DataBindingAdapters.setTabs(this.tabLayout, viewModelPagesGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.tabLayout, DataBindingConversions.convertBooleanToInt(viewModelFlagGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null file, from a missing model or an unset value, is passed to the adapter as it
            // is.
            DataBindingAdapters.setPdfFile(this.pdfView, viewModelPdfFileGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.progressBar, DataBindingConversions.convertBooleanToInt(viewModelLoadingGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pdfFile
        flag 1 (0x2L): viewModel.pages
        flag 2 (0x4L): viewModel.tabsVisible
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
