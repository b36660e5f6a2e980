/*
 * Specialises the shared telephony consumption view for SMS. Its resource getters supply the icon,
 * title and format strings that TelephonyServiceConsumptionViewImpl reads while rendering usage.
 * Changes in window visibility attach or detach the injected presenter. The view is hidden after
 * inflation, and in the shown code renderUsage is what sets it visible again.
 */
package de.talvovio.meincongstar.features.consumption.sms;

import android.content.Context;
import android.util.AttributeSet;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyServiceConsumptionViewImpl;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;

import javax.inject.Inject;

public class SmsConsumptionViewImpl extends TelephonyServiceConsumptionViewImpl {

  @Inject
  SmsConsumptionPresenterImpl presenter;

  public SmsConsumptionViewImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getIconResource() {
    return R.drawable.ic_consumption_sms;
  }

  @Override
  public int getTitle() {
    return R.string.consumption_sms_title;
  }

  @Override
  public int getVolumeValue() {
    // renderUsage formats this string with the sent count and the limit as its two arguments.
    return R.string.consumption_sms_volume;
  }

  @Override
  public int getUsageDetailsValue() {
    return R.string.consumption_sms_estimated_usage;
  }

  @Override
  public int getUsageValue() {
    // This string is formatted with the sent count alone and is used for plain usage.
    return R.string.consumption_sms_usage;
  }

  @Override
  public int getFlatRateValue() {
    return R.string.consumption_sms_flat_rate;
  }

  @Override
  public int getLastUsageLabel() {
    return R.string.consumption_timestamp_label;
  }

  @Override
  public int getVolumeDefaultValue() {
    return R.string.consumption_sms_blank_consumption;
  }

  /**
   * SMS has no fixed-line or mobile split, so both of these labels point to R.string.empty.
   */
  @Override
  public int getFixedLineConsumptionDownloadSpeedValue() {
    return R.string.empty;
  }

  @Override
  public int getMobileConsumptionRemainingTimeValue() {
    return R.string.empty;
  }

  @Override
  protected void trackScreen(BaseActivity activity) {
    activity.trackEvent(TrackedEvents.tapOverviewMessageConsumptionDetails);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Starting hidden means a disallowed or stale result, which only hides progress, leaves the
    // card invisible.
    setVisibility(GONE);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    // INVISIBLE triggers neither call, so the presenter stays attached until the window is GONE;
    // the superclass call runs last in every case.
    if (visibility == VISIBLE) {
      presenter.attach(this);
    } else if (visibility == GONE) {
      presenter.detach();
    }

    super.onWindowVisibilityChanged(visibility);
  }
}
