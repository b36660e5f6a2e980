/*
 * Shows the result of an address check: a list of suggested addresses next to the address the user
 * typed, and hands the user's choice back to the calling screen. onCreate reads two intent extras,
 * the check result for the list and the contact data for the original-input row, so both must be
 * present. Picking a suggestion copies it into the contact data and marks it validated. Picking
 * the original input marks it not validated. Either way the activity returns RESULT_OK with the
 * contact data and closes. An empty suggestion list switches the screen to a no-match state.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changecontactdata.mars.ContactData;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.AddressCheckActivityModule;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.TrackedViews;
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration;

import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AddressCheckActivity extends BaseActivity implements MatchingAddressAdapter.AddressClickListener {
    @BindView(R.id.addresscheck_toolbar)
    Toolbar toolbar;
    @BindView(R.id.addresscheck_list_view)
    RecyclerView matchingAddressesView;
    @BindView(R.id.addresscheck_original_user_input)
    View originalUserInput;
    @BindView(R.id.addresscheck_matching_addresses)
    View matchingAddresses;
    @BindView(R.id.addresscheck_original_user_input_description)
    TextView originalUserInputDescription;
    @BindView(R.id.addresscheck_original_user_input_title)
    TextView originalUserInputTitle;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.addresscheck);
        ButterKnife.bind(this);
        setupToolbar(toolbar);

        matchingAddressesView.setLayoutManager(new LinearLayoutManager(this));
        matchingAddressesView.addItemDecoration(new TalvovioDividerItemDecoration(this));

        // The cast expects the extra to hold an AddressCheckResult. Its list backs the adapter
        // directly, so the emptiness check below sees the same list the rows are drawn from.
        List<MatchingAddress> matchingAddressesList = ((AddressCheckResult) getIntent().getParcelableExtra("address_check_response")).getMatchingAddresses();
        final MatchingAddressAdapter matchingAddressAdapter = new MatchingAddressAdapter(matchingAddressesList, this);
        matchingAddressesView.setAdapter(matchingAddressAdapter);

        final ContactData contactData = getIntent().getParcelableExtra("contact_data");
        showOriginalUserInput(contactData);

        // With no suggestions only the original-input row stays on screen. Hiding the suggestions
        // section here also decides which view onResume tracks.
        if (matchingAddressesList.isEmpty()) {
            showNoMatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The suggestions section is gone only after showNoMatch, so a no-match screen is tracked
        // as an address confirmation rather than an address check.
        if (matchingAddresses.getVisibility() == View.VISIBLE) {
            trackView(TrackedViews.CHECK_ADDRESS);
        } else {
            trackView(TrackedViews.CONFIRM_ADDRESS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button goes through onBackPressed so it is tracked as a back event like
        // the hardware key. The call still falls through to the base handling afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, unlike the two selection handlers.
        trackEvent(TrackedEvents.ADDRESS_CHECK_BACK);
        super.onBackPressed();
    }

    @Override
    protected List<Object> getModules() {
        // Supplies this screen's injection module to the base activity.
        return Collections.singletonList(new AddressCheckActivityModule());
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The transition is set right after finish, so this screen slides out to the right while
        // the screen below stays still.
        super.finish();
        overridePendingTransition(R.anim.do_nothing, android.R.anim.slide_out_right);
    }

    @Override
    public void onAddressClick(MatchingAddress address) {
        trackEvent(TrackedEvents.ADDRESS_CHECK_MATCHING_ADDRESS_SELECTED);
        // The contact data is read again from the intent rather than kept from onCreate. Its four
        // address fields are replaced by the chosen suggestion, and it is marked validated before
        // it is sent back as the result.
        final ContactData contactData = getIntent().getParcelableExtra("contact_data");
        contactData.setStreet(address.getStreet());
        contactData.setHouseNumber(address.getHouseNumber());
        contactData.setZip(address.getZip());
        contactData.setCity(address.getCity());
        contactData.setAddressValidated(true);

        Intent intent = new Intent();
        intent.putExtra("contact_data", contactData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.addresscheck_original_user_input)
    public void onOriginalUserInputClick() {
        trackEvent(TrackedEvents.ADDRESS_CHECK_ORIGINAL_INPUT_SELECTED);
        final ContactData contactData = getIntent().getParcelableExtra("contact_data");
        // Keeps the address exactly as typed but marks it not validated, so the caller can tell it
        // apart from a chosen suggestion.
        contactData.setAddressValidated(false);
        Intent intent = new Intent();
        intent.putExtra("contact_data", contactData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fills the original-input row through the same child ids and string patterns as the list
     * rows, so it looks like one of them. For example, street and house number go into the street
     * pattern, and zip and city go into the city pattern. Only this row gets the unknown-address
     * icon.
     */
    private void showOriginalUserInput(ContactData contactData) {
        final Resources resources = getResources();

        final TextView originalUserInputStreet = originalUserInput.findViewById(R.id.matching_address_street);
        originalUserInputStreet.setText(resources.getString(R.string.address_check_street_pattern, contactData.getStreet(), contactData.getHouseNumber()));

        final TextView originalUserInputCity = originalUserInput.findViewById(R.id.matching_address_city);
        originalUserInputCity.setText(resources.getString(R.string.address_check_city_pattern, contactData.getZip(), contactData.getCity()));

        final ImageView originalUserInputImage = originalUserInput.findViewById(R.id.matching_address_image);
        originalUserInputImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_address_unknown, null));
    }

    private void showNoMatch() {
        final Resources resources = getResources();
        // Swaps the title and description for the no-match wording before hiding the suggestions.
        originalUserInputDescription.setText(resources.getString(R.string.address_check_original_user_input_description_no_match));
        originalUserInputTitle.setText(resources.getString(R.string.address_check_user_original_input_title_no_match));
        matchingAddresses.setVisibility(View.GONE);
    }
}
