/*
 * Shows the order-status screen after a tariff change: a greeting headline, a description with the
 * phone number and start date in bold, and a paged set of buckets with a circle indicator.
 * onCreate binds the views and reads the successor contract from the intent, then attaches the
 * injected presenter, which calls showGreeting, showSubtitle and showTitle once customer and
 * contract data arrive. Subclasses choose the headline text, the buckets and the starting page
 * through the three abstract methods. BucketsData carries each page's title, icon and description
 * to the adapter.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.main.mars.Salutation;
import de.talvovio.meincongstar.features.mydata.MyDataActivity;
import de.talvovio.meincongstar.injection.ChangeTariffOrderStatusActivityModule;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;
import de.talvovio.meincongstar.shared.util.CustomerUtility;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

public abstract class ChangeTariffOrderStatusActivity extends BaseActivity implements ChangeTariffStateView {

    @Inject
    ChangeTariffOrderStatusPresenterImpl presenter;

    @BindView(R.id.change_tariff_order_status) ConstraintLayout parent;
    @BindView(R.id.change_tariff_order_status_toolbar) Toolbar toolbar;
    @BindView(R.id.change_tariff_order_status_headline) TextView headline;
    @BindView(R.id.change_tariff_order_status_description) TextView description;
    @BindView(R.id.change_tariff_order_status_view_pager) WrapContentViewPager viewPager;
    @BindView(R.id.change_tariff_order_status_circle_indicator) CircleIndicator circleIndicator;

    ChangeTariffData.SuccessorContract successorContract;
    ChangeTariffOrderStatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.change_tariff_order_status);
        // Views must be bound here before any view field is touched, and viewPager is used on the
        // very next line.
        ButterKnife.bind(this);
        viewPager.setMinScreenPercentage(40);

        // Null when the intent carries no parcelable under this key.
        successorContract = getIntent().getParcelableExtra("successor contract");

        setupToolbar(toolbar, R.drawable.ic_close_white);

        // The presenter is attached only when a contract is present, because showTitle and
        // showSubtitle read successorContract; without one no data callbacks arrive and the screen
        // stays unfilled.
        if (successorContract != null) {
            presenter.attach(this);
        }
    }

    @Override
    protected List<Object> getExtraModules() {
        return Collections.singletonList(new ChangeTariffOrderStatusActivityModule());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any menu item, including the toolbar's close button, triggers back navigation before the
        // superclass handles the item.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showTitle(final String customerContractPhone) {
        // The adapter is rebuilt on each call, with buckets the subclass creates from the phone
        // number; every page shares the same successor contract for its colours.
        adapter = new ChangeTariffOrderStatusAdapter(this, successorContract, createBuckets(customerContractPhone));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getInitialPage());
        // The indicator is hooked up last, once the pager already has its adapter and starting
        // page.
        circleIndicator.setViewPager(viewPager);
    }

    @Override
    public void showGreeting(Salutation salutation, String title, String lastName) {
        final String greeting = CustomerUtility.formatName(this, salutation, title, null, lastName);
        // The formatted name becomes the format argument of the subclass's headline string; title
        // and last name are passed through and the first name is given as null.
        headline.setText(getString(getHeadlineRes(), greeting));
    }

    @Override
    public void showSubtitle(String customerContractPhone) {
        description.setText(buildDescription(customerContractPhone,
                successorContract.getTariffTitle(), successorContract.getPlanStartDate()));
    }

    protected void openMyData() {
        final Intent profileIntent = new Intent(ChangeTariffOrderStatusActivity.this, MyDataActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MyDataActivity is already in the task, the activities
        // above it are closed instead of a new copy being stacked.
        profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(profileIntent);
    }

    protected SpannableStringBuilder buildDescription(final String customerContractPhone,
                                                      final String tariffTitle,
                                                      final String planStartDate) {
        String description = getString(R.string.change_tariff_order_status_description,
                customerContractPhone, tariffTitle, planStartDate);
        final SpannableStringBuilder descriptionText = new SpannableStringBuilder();
        descriptionText.append(description);
        // Only the first occurrence of each value is bolded, and both must appear verbatim in the
        // formatted text; for example, a 12-character phone number found at index 10 gets a bold
        // span from 10 to 22.
        int customerContractPhoneStart = description.indexOf(customerContractPhone);
        int customerContractPhoneEnd = customerContractPhoneStart + customerContractPhone.length();
        int planStartDateStart = description.indexOf(planStartDate);
        int planStartDateEnd = planStartDateStart + planStartDate.length();
        descriptionText.setSpan(new StyleSpan(Typeface.BOLD), customerContractPhoneStart, customerContractPhoneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setSpan(new StyleSpan(Typeface.BOLD), planStartDateStart, planStartDateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descriptionText;
    }

    protected SpannableStringBuilder buildBoldText(final int stringResId,
                                                   final String boldString) {
        String description = getString(stringResId, boldString);
        final SpannableStringBuilder descriptionText = new SpannableStringBuilder();
        descriptionText.append(description);
        // Same single-span rule as buildDescription: only the first match of boldString in the
        // formatted resource is bolded.
        int boldStringStart = description.indexOf(boldString);
        int boldStringEnd = boldStringStart + boldString.length();
        descriptionText.setSpan(new StyleSpan(Typeface.BOLD), boldStringStart, boldStringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return descriptionText;
    }

    /**
     * Lombok generates getters, toString, value-based equals and hashCode, a builder and both
     * constructors; the adapter compares page keys with equals, so two buckets with equal fields
     * count as the same page key.
     */
    @Getter
    @ToString
    @EqualsAndHashCode
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    static class BucketsData {
        @StringRes
        private int titleResId;
        private Drawable icon;
        private SpannableStringBuilder description;
    }

    @StringRes abstract public int getHeadlineRes();
    abstract public List<BucketsData> createBuckets(final String customerContractPhone);
    /**
     * The returned value is passed to setCurrentItem in showTitle as the starting page index.
     */
    @StringRes abstract public int getInitialPage();
}
