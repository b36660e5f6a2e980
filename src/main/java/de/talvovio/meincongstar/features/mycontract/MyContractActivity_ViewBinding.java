/*
 * Wires MyContractActivity's fields to views found by id in a source view and attaches click
 * handlers to the container and the change-tariff button. Every lookup is required, so a missing
 * id or wrong view type fails at construction. The two clickable views are also kept in this
 * object, so unbind can detach their listeners. unbind then nulls every target field, and a second
 * call throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.mycontract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class MyContractActivity_ViewBinding<T extends MyContractActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the container's click listener after the activity's own field
     * is nulled.
     */
    private View containerView;

    /**
     * Kept for the same reason as containerView, for the change-tariff button's listener.
     */
    private View changeTariffButtonView;

    /**
     * target is final here because the anonymous click listeners capture it.
     */
    public MyContractActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for both clickable views: each is found once, cast into its field, stored above
        // and given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_contract_toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the click method, so a failed lookup points at
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.my_contract_container, "field 'llContainer' and method 'onContainerClick'");
        target.llContainer = Utils.castView(view, R.id.my_contract_container, "field 'llContainer'", LinearLayout.class);
        containerView = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks; doClick forwards
        // the rest to the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContainerClick();
            }
        });
        // Each of these lookups throws with the quoted field name if the id is absent or the view
        // has another type.
        target.msisdnTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_msisdn_title, "field 'msisdnTitle'", TextView.class);
        target.msisdn = Utils.findRequiredViewAsType(source, R.id.my_contract_msisdn_value, "field 'msisdn'", TextView.class);
        target.customerNumberTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_customer_number_title, "field 'customerNumberTitle'", TextView.class);
        target.customerNumber = Utils.findRequiredViewAsType(source, R.id.my_contract_customer_number_value, "field 'customerNumber'", TextView.class);
        target.contractNumberTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_contract_number_title, "field 'contractNumberTitle'", TextView.class);
        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.my_contract_contract_number_value, "field 'contractNumber'", TextView.class);
        target.tariffNameTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_tariff_title, "field 'tariffNameTitle'", TextView.class);
        target.tariffName = Utils.findRequiredViewAsType(source, R.id.my_contract_tariff_value, "field 'tariffName'", TextView.class);
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_status_title, "field 'statusTitle'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.my_contract_status_value, "field 'status'", TextView.class);
        target.activeSinceTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_active_since_title, "field 'activeSinceTitle'", TextView.class);
        target.activeSince = Utils.findRequiredViewAsType(source, R.id.my_contract_active_since_value, "field 'activeSince'", TextView.class);
        target.earliestEndDateTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_earliest_end_date_title, "field 'earliestEndDateTitle'", TextView.class);
        target.earliestEndDate = Utils.findRequiredViewAsType(source, R.id.my_contract_earliest_end_date_value, "field 'earliestEndDate'", TextView.class);
        target.endDateTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_end_date_title, "field 'endDateTitle'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.my_contract_end_date_value, "field 'endDate'", TextView.class);
        target.terminationPeriodTitle = Utils.findRequiredViewAsType(source, R.id.my_contract_termination_period_title, "field 'terminationPeriodTitle'", TextView.class);
        target.terminationPeriod = Utils.findRequiredViewAsType(source, R.id.my_contract_termination_period_value, "field 'terminationPeriod'", TextView.class);
        // This one view is an InfoTextView, not a plain TextView, and it has no separate title
        // view.
        target.lastTerminationPeriodDate = Utils.findRequiredViewAsType(source, R.id.my_contract_last_termination_period_date, "field 'lastTerminationPeriodDate'", InfoTextView.class);
        view = Utils.findRequiredView(source, R.id.my_contract_change_tariff_button, "field 'changeTariffButton' and method 'onChangeTariffButtonClick'");
        target.changeTariffButton = Utils.castView(view, R.id.my_contract_change_tariff_button, "field 'changeTariffButton'", TextView.class);
        changeTariffButtonView = view;
        // Same pattern as the container: the button's clicks go to onChangeTariffButtonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChangeTariffButtonClick();
            }
        });
        // Collects 18 of the views bound above into one list, looking each up again by id; the
        // toolbar, the container and the button are not in it.
        target.contractViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.my_contract_msisdn_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_msisdn_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_customer_number_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_customer_number_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_contract_number_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_contract_number_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_tariff_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_tariff_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_status_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_status_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_active_since_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_active_since_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_earliest_end_date_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_end_date_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_end_date_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_termination_period_title, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_termination_period_value, "field 'contractViews'"),
                Utils.findRequiredView(source, R.id.my_contract_last_termination_period_date, "field 'contractViews'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the views.
        target.toolbar = null;
        target.llContainer = null;
        target.msisdnTitle = null;
        target.msisdn = null;
        target.customerNumberTitle = null;
        target.customerNumber = null;
        target.contractNumberTitle = null;
        target.contractNumber = null;
        target.tariffNameTitle = null;
        target.tariffName = null;
        target.statusTitle = null;
        target.status = null;
        target.activeSinceTitle = null;
        target.activeSince = null;
        target.earliestEndDateTitle = null;
        target.earliestEndDate = null;
        target.endDateTitle = null;
        target.endDate = null;
        target.terminationPeriodTitle = null;
        target.terminationPeriod = null;
        target.lastTerminationPeriodDate = null;
        target.changeTariffButton = null;
        target.contractViews = null;

        // Listeners are removed before the stored views are nulled; the reverse order would
        // dereference null.
        containerView.setOnClickListener(null);
        containerView = null;
        changeTariffButtonView.setOnClickListener(null);
        changeTariffButtonView = null;

        // Marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
