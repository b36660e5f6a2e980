/*
 * Shows one invoice, read from the "invoice" intent extra, as a PDF, with a second tab for its EVN
 * document when the invoice has a positive EVN id. Selecting a tab asks the presenter to download
 * that PDF, and the presenter then drives the InvoicePdfView callbacks. These toggle the spinner
 * and tab clicks, render into one of two PDFViews and enable sharing. loadedTypes remembers which
 * view already holds a render.
 */
package de.talvovio.meincongstar.features.invoices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.joanzapata.pdfview.PDFView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.invoices.mars.Invoice;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceType;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.InvoicePdfActivityModule;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.ui.misc.TabChangedAdapter;
import de.talvovio.meincongstar.shared.util.TalvovioToast;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Shows an invoice PDF inside of two tabs, one for normal invoices, and one for EVN invoices
 */
public class InvoicePdfActivity extends BaseActivity implements InvoicePdfView {

    @Inject InvoicePdfPresenter presenter;
    @Inject TalvovioToast toast;

    @BindView(R.id.invoices_pdf_toolbar) Toolbar toolbar;
    @BindView(R.id.invoices_pdf_tab_layout) TabLayout tabLayout;
    @BindView(R.id.pdf_view_invoice) PDFView invoicePdfView;
    @BindView(R.id.pdf_view_evn) PDFView evnPdfView;
    @BindView(R.id.progressbar) ProgressBar progressBar;

    TabLayout.Tab invoiceTab;
    TabLayout.Tab evnTab;

    Invoice invoice;
    File pdfFile;
    ShareActionProvider shareActionProvider;
    MenuItem shareMenuItem;
    Intent shareIntent;
    /**
     * Types whose PDFView already holds a rendered file. onResume replaces it with an empty set,
     * so after the screen returns each type is rendered again on its next showPdf.
     */
    Set<InvoiceType> loadedTypes;
    TabChangedAdapter tabChangedAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_invoices_pdf);
        setSecureScreen();

        loadedTypes = new HashSet<>();

        ButterKnife.bind(this);

        // attach must come before invoiceTab.select below: that selection reaches onTabSelected
        // and the presenter's load at once, and the load calls back into this view.
        presenter.attach(this);

        invoiceTab = tabLayout.newTab().setTag(R.id.invoice_pdf_view_tab_invoice);
        evnTab = tabLayout.newTab().setTag(R.id.invoice_pdf_view_tab_evn);

        invoice = getIntent().getParcelableExtra("invoice");
        toolbar.setTitle(invoice.getPeriod());

        // After these two calls no tab is selected: invoiceTab is added unselected, and evnTab is
        // not the first tab. The explicit select below, made after setupTabs registers the
        // listener, triggers the first load.
        tabLayout.addTab(invoiceTab, false);
        tabLayout.addTab(evnTab);

        setupTabs();

        // Select the invoice tab initially
        invoiceTab.select();

        // An EVN id of 0 or less means there is no EVN document. Only the tab bar is hidden; the
        // invoice tab stays selected and its PDF still loads.
        if (invoice.getEvnId() <= 0) {
            // No EVN invoice -> only show Invoice
            tabLayout.setVisibility(View.GONE);
        } else {
            // Show Tabs for EVN invoice
            tabLayout.setVisibility(View.VISIBLE);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Forget which PDFs have already been rendered
        loadedTypes = new HashSet<>();
    }

    private void setupTabs() {
        invoiceTab.setText(R.string.invoices_show_pdf_invoice_tab_title);
        evnTab.setText(R.string.invoices_show_pdf_evn_tab_title);

        tabChangedAdapter = new TabChangedAdapter(this::onTabSelected);
        tabLayout.addOnTabSelectedListener(tabChangedAdapter);
    }

    /**
     * Any tab other than evnTab counts as the invoice tab. Every selection starts a fresh
     * download, even for an already rendered type; showPdf only skips the rendering.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        if (tab.equals(evnTab)) {
            trackEvent(TrackedEvents.tapEvn);
            presenter.loadEvnInvoice(invoice.getEvnId(), invoice.getPeriod(), invoice.getNumber());
        } else {
            trackEvent(TrackedEvents.tapInvoice);
            presenter.loadMonthlyInvoice(invoice.getId(), invoice.getPeriod(), invoice.getNumber());
        }
    }

    /**
     * updateShareIntent is called here because the PDF may have arrived before the menu existed.
     * While pdfFile is null, the share item keeps the visibility set in the menu resource.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.invoice_pdf, menu);

        // Share Menu
        shareMenuItem = menu.findItem(R.id.invoices_share);
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareMenuItem);
        updateShareIntent();

        // This listener only records a tracking event for the current tab.
        shareActionProvider.setOnShareTargetSelectedListener(new CustomOnShareTargetSelectedListener());

        return true;
    }

    /**
     * Builds a new ACTION_SEND intent on each call. The URI is attached, and the item shown, only
     * once provider, menu item and file all exist, which means after onCreateOptionsMenu and a
     * successful download. The read flag lets the chosen app open the FileProvider URI.
     */
    private void updateShareIntent() {
        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(getString(R.string.share_intent_type));

        // If there is an error downloading the PDF-File it will be null.
        // Therefore we have to check for null here before trying to use the file.
        if (shareActionProvider != null && pdfFile != null && shareMenuItem != null) {

            // Only show share menu item if pdf was loaded successfully.
            Uri uri = FileProvider.getUriForFile(this, "de.talvovio.meincongstar.fileprovider", pdfFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareActionProvider.setShareIntent(shareIntent);
            shareMenuItem.setVisible(true);

            // Refresh ShareActionProvider
            shareActionProvider.refreshVisibility();
        }
    }

    /**
     * Every item that reaches this method closes the screen, not only home/up.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override protected void onDestroy() {
        presenter.detach();
        tabLayout.removeOnTabSelectedListener(tabChangedAdapter);
        super.onDestroy();
    }

    /**
     * Compares references: the same File object skips the rebuild, while a new File for the same
     * path still rebuilds the share intent.
     */
    @Override public void onPdfFileReady(File pdfFile) {
        if (this.pdfFile == pdfFile) return;
        this.pdfFile = pdfFile;
        updateShareIntent();
    }

    @Override public void hideShareButton() {
        if (shareActionProvider != null && shareMenuItem != null) {
            shareMenuItem.setVisible(false);
            shareActionProvider.refreshVisibility();
        }
    }

    /**
     * Hides the other type's view, shows the spinner, then renders only if HashSet.add reports the
     * type as new since the last onResume. Example: the sequence invoice, EVN, invoice renders
     * twice; the third call only shows the cached view. The presenter calls hideLoading just
     * before this, so the spinner shown here lasts until the render callback.
     */
    @Override public void showPdf(File pdfFile, InvoiceType type) {
        Pair<PDFView, PDFView> views = getPdfViews(type);
        views.second.setVisibility(View.GONE);

        showLoading();

        if (loadedTypes.add(type)) {
            views.first.fromFile(pdfFile)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .onLoad(page -> onPdfRendered(views, page))
                    .load();
        } else {
            hideLoading();
            // Don't have to render PDF's if they are already cached
            views.first.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page argument is unused; the view appears and loading clears only once rendering reports
     * that it is done.
     */
    private void onPdfRendered(Pair<PDFView, PDFView> views, int page) {
        hideLoading();
        views.first.setVisibility(View.VISIBLE);
    }

    /**
     * first is the view to show and second the one to hide. Every type other than EVN, MONTHLY
     * included, maps to the invoice view.
     */
    private Pair<PDFView, PDFView> getPdfViews(InvoiceType type) {
        switch (type) {
            case EVN:
                return Pair.create(evnPdfView, invoicePdfView);
            default:
                return Pair.create(invoicePdfView, evnPdfView);
        }
    }

    /**
     * Unlike showError, this also hides both PDFViews, so no earlier render stays visible.
     */
    @Override public void showNoInternetError() {
        invoicePdfView.setVisibility(View.GONE);
        evnPdfView.setVisibility(View.GONE);
        toast.showError(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG);
    }

    @Override public void showError(@StringRes int resId) {
        toast.showError(this, getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * Tracks which tab the shared file came from; if neither tab is selected, nothing is tracked.
     */
    private class CustomOnShareTargetSelectedListener implements ShareActionProvider.OnShareTargetSelectedListener {
        @Override public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
            if (invoiceTab.isSelected()) {
                trackEvent(TrackedEvents.tapShareInvoice);

            } else if (evnTab.isSelected()) {
                trackEvent(TrackedEvents.tapShareEvn);
            }

            return false;
        }
    }

    @Override protected List<Object> getModules() {
        return Collections.singletonList(new InvoicePdfActivityModule());
    }

    /**
     * Tabs become unclickable while a download or render runs, so switching tabs can't start a
     * competing load; hideLoading restores them.
     */
    @Override public void showLoading() {
        setTabsClickable(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        setTabsClickable(true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Walks exactly two levels: the TabLayout's direct children and their children. Deeper
     * descendants are left unchanged.
     */
    private void setTabsClickable(boolean clickable) {
        // Enable or disable all SubViews inside the TabLayout
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View v = tabLayout.getChildAt(i);
            v.setClickable(clickable);
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    ((ViewGroup) v).getChildAt(j).setClickable(clickable);
                }
            }
        }
    }
}
