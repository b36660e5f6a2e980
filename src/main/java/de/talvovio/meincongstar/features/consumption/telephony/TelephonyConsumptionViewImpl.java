/*
 * Adapts the shared telephony consumption view to phone minutes. Its resource getters give the
 * icon, title and format strings that TelephonyServiceConsumptionViewImpl uses when rendering. It
 * also supplies separate fixed-line and mobile labels, which the SMS view leaves empty. Window
 * visibility attaches or detaches the injected presenter, and the view stays hidden after
 * inflation until usage is rendered.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import android.content.Context;
import android.util.AttributeSet;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;

import javax.inject.Inject;

public class TelephonyConsumptionViewImpl extends TelephonyServiceConsumptionViewImpl {
  @Inject
  TelephonyConsumptionPresenterImpl presenter;

  public TelephonyConsumptionViewImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getIconResource() {
    return R.drawable.ic_consumption_telephony;
  }

  @Override
  public int getTitle() {
    return R.string.minutes_consumption;
  }

  @Override
  public int getVolumeDefaultValue() {
    return R.string.telephony_consumption_blank_consumption;
  }

  @Override
  public int getVolumeValue() {
    // renderUsage formats this with the minutes used and the limit.
    return R.string.consumption_telephony_volume;
  }

  @Override
  public int getUsageDetailsValue() {
    return R.string.consumption_telephony_usage_details;
  }

  @Override
  public int getUsageValue() {
    // This string is formatted with the minutes alone, for plain usage.
    return R.string.consumption_minutes_usage;
  }

  @Override
  public int getFlatRateValue() {
    // Used when flat-rate usage is rendered with the label shown; it is formatted with the minutes
    // used.
    return R.string.consumption_minutes_flat_rate;
  }

  @Override
  public int getFixedLineConsumptionDownloadSpeedValue() {
    return R.string.consumption_telephony_fixed_line_usage_label;
  }

  @Override
  public int getMobileConsumptionRemainingTimeValue() {
    return R.string.consumption_telephony_mobile_usage_label;
  }

  @Override
  public int getLastUsageLabel() {
    return R.string.consumption_timestamp_label;
  }

  @Override
  protected void trackScreen(BaseActivity activity) {
    activity.trackEvent(TrackedEvents.tapOverviewPhoneConsumptionDetails);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The view starts hidden; renderUsage is what sets it VISIBLE, so a stale or disallowed result
    // keeps it out of sight.
    setVisibility(GONE);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    // INVISIBLE leaves the presenter attached; only GONE detaches it. The superclass is notified
    // afterwards in every case.
    if (visibility == VISIBLE) {
      presenter.attach(this);
    } else if (visibility == GONE) {
      presenter.detach();
    }

    super.onWindowVisibilityChanged(visibility);
  }
}
