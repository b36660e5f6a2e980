/*
 * Base binding for the bank-account screen. The subclass passes the layout's views to the
 * constructor, and twelve of them become public final fields for callers. It also holds the
 * BankAccountViewModel that the subclass's setViewModel stores and its executeBindings reads.
 * getViewModel returns that model, or null before one has been set.
 */
package de.talvovio.meincongstar.databinding;

public abstract class ActivityMyDataBankAccountBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The views are passed by position, so the order of these parameters must match the subclass's
     * super call exactly. localFieldCount is the number of observed-value slots reserved in the
     * base ViewDataBinding.
     */
    protected ActivityMyDataBankAccountBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , @androidx.annotation.NonNull de.talvovio.meincongstar.shared.ui.customviews.InfoTextView infoText
        , @androidx.annotation.NonNull android.widget.LinearLayout contentLayout
        , @androidx.annotation.NonNull android.widget.TextView titleText
        , @androidx.annotation.NonNull android.widget.TextView bankNameText
        , @androidx.annotation.NonNull android.widget.TextView ibanText
        , @androidx.annotation.NonNull android.widget.TextView bicText
        , @androidx.annotation.NonNull android.widget.TextView ownerText
        , @androidx.annotation.NonNull android.widget.TextView statusText
        , @androidx.annotation.NonNull android.widget.TextView dateText
        , @androidx.annotation.NonNull android.widget.Button actionButton
        , @androidx.annotation.NonNull de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView checkMarkList
        , @androidx.annotation.NonNull android.widget.LinearLayout listLayout
        , @androidx.annotation.NonNull android.widget.TextView extraTextOne
        , @androidx.annotation.NonNull android.widget.TextView extraTextTwo
        , @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bankNameText = bankNameText;
        this.ibanText = ibanText;
        this.bicText = bicText;
        this.ownerText = ownerText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.listLayout = listLayout;
        this.toolbar = toolbar;
    }
    @androidx.annotation.NonNull
    public final de.talvovio.meincongstar.shared.ui.customviews.InfoTextView infoText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView bankNameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView ibanText;
    @androidx.annotation.NonNull
    public final android.widget.TextView bicText;
    @androidx.annotation.NonNull
    public final android.widget.TextView ownerText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;
    @androidx.annotation.NonNull
    public final android.widget.Button actionButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout listLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /** The screen's view model (the layout's viewModel variable). */
    protected de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel mViewModel;

    /**
     * In ActivityMyDataBankAccountBindingImpl this stores the model, marks it dirty and requests a
     * rebind. A null model is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel viewModel);

    @androidx.annotation.Nullable
    public de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel getViewModel() {
        return mViewModel;
    }
}
