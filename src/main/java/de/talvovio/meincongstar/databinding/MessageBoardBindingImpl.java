/*
 * Drives the message board views from MessageBoardViewModel. On each binding pass it gets the view
 * model's data LiveData, registers it as observed field 0, and pushes the current MessageBoardData
 * into the board. It also sets the board's visibility from the message count and the indicator's
 * visibility from canLoadMore. Three dirty bits start that pass: 0x1 when the observed data
 * changes, 0x2 when a new view model is set, and 0x4 from invalidateAll. Every check uses the mask
 * 0x7, so any of them causes the full update.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.features.changetariff.WrapContentViewPager;
import de.talvovio.meincongstar.features.messageboard.Message;
import de.talvovio.meincongstar.features.messageboard.MessageBoardData;
import de.talvovio.meincongstar.features.messageboard.MessageBoardImpl;
import de.talvovio.meincongstar.features.messageboard.MessageBoardViewModel;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.RXLiveData;

import java.util.List;

public class MessageBoardBindingImpl extends MessageBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id is looked up, into slot 2, which the constructor casts to the pager.
        sViewsWithIds.put(2131362649, 2);
    }

    public MessageBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the board, the indicator and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the data LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (MessageBoardImpl) bindings[0]
            , (CircleIndicator) bindings[1]
            , (WrapContentViewPager) bindings[2]
            );
        this.messageBoard.setTag(null);
        this.indicator.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 11 is the id of the viewModel variable. Other ids are refused with false.
        if (11 == variableId) {
            setViewModel((MessageBoardViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data LiveData registered in executeBindings, so its changes
                // are sent here.
                return onChangeData((RXLiveData<MessageBoardData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(RXLiveData<MessageBoardData> Data, int fieldId) {
        // fieldId 0 means the value itself changed. Setting 0x1 makes the next pass read
        // getValue() again, and returning true lets the base class schedule that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<MessageBoardData> viewModelData = null;
        MessageBoardData viewModelDataValue = null;
        boolean hasViewsInBoard = false;
        List<Message> viewModelDataValueViews = null;
        boolean viewModelDataValueCanLoadMore = false;
        MessageBoardViewModel viewModel = mViewModel;
        int viewsCount = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                }
                // This is also called when viewModelData is null, so the LiveData from an earlier
                // view model stops being observed once the model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    viewModelDataValue = viewModelData.getValue();
                }

                if (viewModelDataValue != null) {
                    viewModelDataValueViews = viewModelDataValue.getViews();
                    viewModelDataValueCanLoadMore = viewModelDataValue.getCanLoadMore();
                }

                // For example, 3 messages give viewsCount 3 and a visible board, while a null data
                // value or a null list gives 0 and hides the board.
                viewsCount = ((viewModelDataValueViews) != (null)) ? ((viewModelDataValueViews.size())) : (0);
                hasViewsInBoard = (viewsCount) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setMessages gets the raw data value, which is null when there is no view model or
            // the LiveData has no value yet.
            this.messageBoard.setMessages(viewModelDataValue);
            SafeUnboxDataBindingAdapters.setVisibility(this.messageBoard, DataBindingConversions.convertBooleanToVisibility(hasViewsInBoard));
            // The indicator depends on canLoadMore, not on the message count, and it stays false
            // while the data is missing.
            SafeUnboxDataBindingAdapters.setVisibility(this.indicator, DataBindingConversions.convertBooleanToVisibility(viewModelDataValueCanLoadMore));
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
