/*
 * Holds the customer data screen's views and fills its five value views from flows of the view
 * model. setViewModel takes the lifecycle scope of the binding's owner. For each value view, it
 * hands one flow and a text-setting callback to DatabindingFlowHelper.observeFlow. The title views
 * are never written here. Only the abstract class is shown, and it does the binding itself rather
 * than leaving it to a subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import de.talvovio.meincongstar.core.ui.databinding.DatabindingFlowHelper;
import de.talvovio.meincongstar.features.customerdata.CustomerDataViewModel;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The binding of layout my_data_customer_data (CustomerDataActivity): its views, in the order
 * MyDataCustomerDataBindingImpl hands them over, and the customer's values shown once
 * {@link #setViewModel} is called (the lifecycle owner is set first).
 */
public abstract class MyDataCustomerDataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMyDataCustomerAddressTitle;
    @NonNull
    public final TextView tvMyDataCustomerAddressValue;
    @NonNull
    public final TextView tvMyDataCustomerEmailTitle;
    @NonNull
    public final TextView tvMyDataCustomerEmailValue;
    @NonNull
    public final TextView tvMyDataCustomerLandLineTitle;
    @NonNull
    public final TextView tvMyDataCustomerLandLineValue;
    @NonNull
    public final TextView tvMyDataCustomerMobileNumberTitle;
    @NonNull
    public final TextView tvMyDataCustomerMobileNumberValue;
    @NonNull
    public final TextView tvMyDataCustomerNameTitle;
    @NonNull
    public final TextView tvMyDataCustomerNameValue;

    @Nullable
    protected CustomerDataViewModel mViewModel;

    /**
     * The views are assigned by position. Ten of them are TextView, so a title swapped with its
     * value still compiles.
     */
    protected MyDataCustomerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, Toolbar toolbar,
            TextView tvMyDataCustomerAddressTitle, TextView tvMyDataCustomerAddressValue,
            TextView tvMyDataCustomerEmailTitle, TextView tvMyDataCustomerEmailValue,
            TextView tvMyDataCustomerLandLineTitle, TextView tvMyDataCustomerLandLineValue,
            TextView tvMyDataCustomerMobileNumberTitle, TextView tvMyDataCustomerMobileNumberValue,
            TextView tvMyDataCustomerNameTitle, TextView tvMyDataCustomerNameValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvMyDataCustomerAddressTitle = tvMyDataCustomerAddressTitle;
        this.tvMyDataCustomerAddressValue = tvMyDataCustomerAddressValue;
        this.tvMyDataCustomerEmailTitle = tvMyDataCustomerEmailTitle;
        this.tvMyDataCustomerEmailValue = tvMyDataCustomerEmailValue;
        this.tvMyDataCustomerLandLineTitle = tvMyDataCustomerLandLineTitle;
        this.tvMyDataCustomerLandLineValue = tvMyDataCustomerLandLineValue;
        this.tvMyDataCustomerMobileNumberTitle = tvMyDataCustomerMobileNumberTitle;
        this.tvMyDataCustomerMobileNumberValue = tvMyDataCustomerMobileNumberValue;
        this.tvMyDataCustomerNameTitle = tvMyDataCustomerNameTitle;
        this.tvMyDataCustomerNameValue = tvMyDataCustomerNameValue;
    }

    /** Shows the customer's name, address, numbers and e-mail address as the view model has them. */
    public void setViewModel(@Nullable CustomerDataViewModel viewModel) {
        mViewModel = viewModel;
        // A null model is stored, and the method returns before the lifecycle scope is read.
        // Clearing therefore works even when no lifecycle owner is set.
        if (viewModel == null) {
            return;
        }
        // The scope ends with the owner's lifecycle. getLifecycleOwner() is null when no owner was
        // set, and this Kotlin extension rejects a null argument, so that case fails here.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner());
        bindText(scope, tvMyDataCustomerNameValue, viewModel.getCustomerName());
        bindText(scope, tvMyDataCustomerAddressValue, viewModel.getCustomerAddress());
        bindText(scope, tvMyDataCustomerLandLineValue, viewModel.getCustomerLandline());
        bindText(scope, tvMyDataCustomerMobileNumberValue, viewModel.getCustomerMobileNumber());
        bindText(scope, tvMyDataCustomerEmailValue, viewModel.getCustomerEmail());
    }

    @Nullable
    public CustomerDataViewModel getViewModel() {
        // Returns whatever was last passed to setViewModel, including null.
        return mViewModel;
    }

    /**
     * A shared helper: one scope, one view and one flow per call, with each emitted string
     * becoming the view's text.
     */
    private static void bindText(CoroutineScope scope, TextView view, Flow<String> flow) {
        DatabindingFlowHelper.INSTANCE.observeFlow(scope, flow, text -> {
            view.setText(text);
            // observeFlow takes a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }
}
