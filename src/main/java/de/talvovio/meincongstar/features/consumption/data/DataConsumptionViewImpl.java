/*
 * Android view for mobile data consumption that acts as the DataConsumptionView of its presenter.
 * Once inflated, it attaches itself to the presenter, and window visibility then drives the
 * presenter: becoming visible calls clear, which starts the consumption subscription, and becoming
 * gone calls refresh, which stops it. Detaching from the window detaches the presenter. Its fields
 * are filled by Dagger member injection and its fair-flat click by the generated ButterKnife
 * binding. The constant getters supply the string and drawable resource ids this variant uses.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.AbstractConsumptionView;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.options.OptionsActivity;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.util.ExternalUrls;

import javax.inject.Inject;

public class DataConsumptionViewImpl extends AbstractConsumptionView implements DataConsumptionView {

	@Inject DataConsumptionPresenter presenter;
	@Inject BaseActivity activity;
	@Inject ExternalUrls externalUrls;


	public DataConsumptionViewImpl(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
	}


	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		presenter.attach(this);

		setVisibility(VISIBLE);
		consumptionBarContainer.setVisibility(VISIBLE);
		volumeView.setVisibility(GONE);

		// A launching intent can pass INTENT_EXTRA_EXPAND_DATA_DETAILS as true to open with the
		// details expanded.
		if (activity.getIntent().getBooleanExtra("INTENT_EXTRA_EXPAND_DATA_DETAILS", false))
			toggleDetailVisibility();

		usageInfoText.setOnButtonClickListener(onUsageInfoClick);
	}


	/**
	 * Created in the field initializer, before onFinishInflate installs it on usageInfoText.
	 */
	private final InfoTextView.OnButtonClickListener onUsageInfoClick = this::openDataPassPage;


	@Override
	protected void trackView(final BaseActivity activity) {
		activity.trackEvent(TrackedEvents.tapOverviewDataConsumptionDetails);
	}


	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// INVISIBLE matches neither branch, so the subscription keeps running while the window is
		// only invisible.
		if (visibility == VISIBLE)
			presenter.clear();
		else if (visibility == GONE)
			presenter.refresh();
		super.onWindowVisibilityChanged(visibility);
	}


	@Override
	protected void onDetachedFromWindow() {
		presenter.detach();
		super.onDetachedFromWindow();
	}


	@Override
	public void show() {
		setVisibility(VISIBLE);
	}


	@Override
	public void setFairFlatLinkVisible(final boolean visible) {
		// GONE rather than INVISIBLE, so the hidden link takes no space.
		fairFlatLink.setVisibility(visible ? VISIBLE : GONE);
	}


	public void openDataPassPage() {
		// Reached from the usage-info button through onUsageInfoClick.
		activity.trackEvent(TrackedEvents.tapOverviewDatapass);
		externalUrls.buildTitledIntent(getContext(), getResources().getString(R.string.data_consumption_data_pass_url),
		                               getResources().getString(R.string.data_consumption_data_pass_title));
	}


	@OnClick(R.id.consumption_fair_flat_link)
	public void onClickFairFlatLink() {
		activity.trackEvent(TrackedEvents.tapOverviewFairFlatLink);
		activity.launchActivity(OptionsActivity.class);
	}


	@Override
	public void setVolumeText(String volumeValue, String volumeUnit) {
		if (TextUtils.isEmpty(volumeValue) || TextUtils.isEmpty(volumeUnit)) {
			volumeView.setVisibility(GONE);
			return;
		}

		volumeView.setTextColor(ContextCompat.c(getContext(), R.color.talvovio_text));
		// Whitespace in the second text, such as the space in 2 GB, becomes a non-breaking space
		// so the number and unit never wrap apart.
		volumeUnit = volumeUnit.replaceAll("\\s", "\u00A0");
		final SpannableStringBuilder volumeText = new SpannableStringBuilder();
		volumeText.append(getResources().getString(R.string.data_consumption_volume, volumeValue, volumeUnit));
		// The typeface span covers the first volumeValue.length() characters, so it lines up with
		// the value only while the string resource starts with that argument.
		volumeText.setSpan(getCustomTypefaceSpan(), 0, volumeValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		volumeView.setText(volumeText, TextView.BufferType.SPANNABLE);
		volumeView.setVisibility(VISIBLE);
	}


	@Override
	public void showLabel() {
		label.setTextColor(ContextCompat.c(getContext(), R.color.talvovio_text));
		label.setVisibility(VISIBLE);
	}


	/**
	 * Replaces the injected activity, which later tracking and launches then use.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}


	@Override
	public int getFixedLineConsumptionDownloadSpeedValue() {
		return R.string.download_speed;
	}


	/**
	 * Here and in the other getters that return 0, the value is Android's null resource id.
	 */
	@Override
	public int getFlatRateValue() {
		return 0;
	}


	@Override
	public int getIconResource() {
		return R.drawable.ic_consumption_data;
	}


	@Override
	public int getLastUsageLabel() {
		return R.string.consumption_data_timestamp_label;
	}


	@Override
	public int getMobileConsumptionRemainingTimeValue() {
		return R.string.remaining_time;
	}


	@Override
	public int getTitle() {
		return R.string.data_consumption_title;
	}


	@Override
	public int getUsageDetailsValue() {
		return 0;
	}


	@Override
	public int getUsageValue() {
		return 0;
	}


	@Override
	public int getVolumeDefaultValue() {
		return R.string.data_consumption_blank_consumption;
	}


	@Override
	public int getVolumeValue() {
		return 0;
	}

}
