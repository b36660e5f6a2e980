/*
 * Custom RelativeLayout that shows the invoice list and reports loading, empty and error states
 * for an InvoicesPresenter. The constructor injects dependencies and creates the adapter, and
 * onFinishInflate binds the child views and wires up the RecyclerView. Attaching to the window
 * hands the view to the presenter and requests monthly invoices, and detaching releases it.
 * Tapping a row opens InvoicePdfActivity with the chosen Invoice.
 */
package de.talvovio.meincongstar.features.invoices;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.invoices.mars.Invoice;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.util.TalvovioToast;

import java.util.List;

import javax.inject.Inject;

public class InvoicesViewImpl extends RelativeLayout implements InvoicesAdapter.OnClickListener, InvoicesView {
    @Inject InvoicesPresenter presenter;
    @Inject BaseActivity activity;
    @Inject TalvovioToast toast;

    final InvoicesAdapter adapter;
    @BindView(R.id.invoices_list_view) RecyclerView invoicesView;
    @BindView(R.id.invoices_list_empty) InfoTextView emptyListView;
    @BindView(R.id.invoices_progress) ProgressBar progressBar;


    public InvoicesViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor, so presenter, activity and toast stay null
        // there, and the lifecycle callbacks that use them must not run in that mode.
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }
        // The view itself is the adapter's click listener, which routes row taps to
        // onInvoiceClicked.
        adapter = new InvoicesAdapter(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
        // request monthly invoices by default
        presenter.loadInvoices(InvoiceRequest.MONTHLY);

    }

    @Override protected void onDetachedFromWindow() {
        // Detaching here pairs with the attach in onAttachedToWindow, so each time the view enters
        // the window there is exactly one attach and one detach.
        presenter.detach();
        super.onDetachedFromWindow();

    }


    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views only exist after inflation, so the bound fields are null until this call;
        // the RecyclerView setup below depends on it.
        ButterKnife.bind(this);
        invoicesView.setLayoutManager(new LinearLayoutManager(getContext()));
        invoicesView.addItemDecoration(new TalvovioDividerItemDecoration(getContext()));
        invoicesView.setAdapter(adapter);
    }

    @Override public void showInvoices(List<Invoice> invoices) {
        // An empty list leaves the adapter's previous items in place and only hides the list; a
        // null list throws.
        if (invoices.isEmpty()) {
            emptyListView.setVisibility(View.VISIBLE);
            invoicesView.setVisibility(View.GONE);
            return;
        }
        adapter.setInvoices(invoices);
        emptyListView.setVisibility(View.GONE);
        invoicesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetError() {
        String noInternetMessage = activity.getString(R.string.no_internet_connection);
        toast.showError(activity, noInternetMessage, Toast.LENGTH_LONG);
    }

    @Override public void showError(@StringRes int reasonId) {
        toast.showError(activity, activity.getString(reasonId), Toast.LENGTH_LONG);
    }

    /**
     * A contract error closes the hosting activity rather than showing a message.
     */
    @Override public void showContractError() {
        activity.finish();
    }

    @Override public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override public void onInvoiceClicked(Invoice invoice) {
        Intent intent = new Intent(activity, InvoicePdfActivity.class);
        // Invoice is Parcelable, so it is written into the Intent through writeToParcel under the
        // key "invoice" and rebuilt through its CREATOR.
        intent.putExtra("invoice", invoice);
        activity.startActivity(intent);
    }
}
