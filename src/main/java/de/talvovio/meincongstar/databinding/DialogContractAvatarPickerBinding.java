/*
 * Abstract base for a binding with a picker variable and a view model variable. It exposes the
 * avatar RecyclerView, the root layout and two texts as public fields. The constructor keeps four
 * of its five views: recyclerAvatar becomes avatarList, dialogContractAvatarSubtitle becomes
 * subtitleText and dialogContractAvatarTitle becomes titleText. The title1 argument is not stored.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.contracts.avatar.ContractAvatarPicker;
import de.talvovio.meincongstar.features.contracts.avatar.ContractAvatarPickerViewModel;

public abstract class DialogContractAvatarPickerBinding extends ViewDataBinding {
    @Bindable
    protected ContractAvatarPicker mPicker;
    @Bindable
    protected ContractAvatarPickerViewModel mViewModel;
    @NonNull
    public final RecyclerView avatarList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    protected DialogContractAvatarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView dialogContractAvatarSubtitle, TextView dialogContractAvatarTitle, RecyclerView recyclerAvatar, TextView title1) {
            super(_bindingComponent, _root, _localFieldCount);
            this.avatarList = recyclerAvatar;
            this.rootLayout = rootLayout;
            this.subtitleText = dialogContractAvatarSubtitle;
            this.titleText = dialogContractAvatarTitle;
    }
    public abstract void setPicker(@Nullable ContractAvatarPicker Picker);
    public abstract void setViewModel(@Nullable ContractAvatarPickerViewModel ViewModel);
    /**
     * Returns the view model field as last assigned, or null before any assignment. Assigning it
     * is left to the implementation of setViewModel.
     */
    @Nullable
    public ContractAvatarPickerViewModel getViewModel() {
        return mViewModel;
    }
}
