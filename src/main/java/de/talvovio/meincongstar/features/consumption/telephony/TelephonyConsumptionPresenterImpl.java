/*
 * Renders telephony minutes from a loaded consumption response. onResultLoaded, overridden from
 * AbstractConsumptionPresenter, takes the telephony block and stops early if it is disallowed or
 * stale. Otherwise it chooses one of three private helpers based on the mobile and fixed-line
 * allowance types. Every path that passes the early exit ends with showEstimate, which receives
 * the mobile and fixed-line minutes separately.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;
import de.talvovio.meincongstar.features.consumption.mars.Allowance;
import de.talvovio.meincongstar.features.consumption.mars.AllowanceType;
import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse;
import de.talvovio.meincongstar.features.consumption.mars.TelephonyConsumption;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

public class TelephonyConsumptionPresenterImpl extends AbstractConsumptionPresenter {

  @Inject
  public TelephonyConsumptionPresenterImpl(MarsConsumptionModel model, Clock clock) {
    super(model, clock);
  }

  @Override
  protected void onResultLoaded(ResultWithMetadata<ConsumptionResponse> resultWithMetadata) {
    TelephonyConsumption telephonyConsumption = resultWithMetadata.getResponse().body()
        .getTelephonyConsumption();

    // The b/d chain is applied both to the last-update time and to the current time from the
    // injected clock; unequal results mean the data is treated as stale.
    boolean loadedToday = telephonyConsumption.getLastUpdated().b(clock.b()).d().equals(ZonedDateTime.now(clock).d());

    // The early return hides progress without calling showEstimate, so nothing about usage is
    // drawn.
    if (!telephonyConsumption.isAllowed() || !loadedToday) {
      view.hideProgress();
      return;
    }

    Allowance allowanceFixedLine = telephonyConsumption.getAllowanceFixedLine();
    Allowance allowanceMobile = telephonyConsumption.getAllowanceMobile();
    int minutesUsedMobile = telephonyConsumption.getMinutesUsedMobile();
    int minutesUsed = telephonyConsumption.getMinutesUsed();

    // Order decides the result. A mobile LIMITED allowance with a positive limit wins. Next comes
    // a flat-rate fixed line with a non-flat mobile allowance, then a flat-rate mobile allowance,
    // and finally plain total minutes. A LIMITED mobile allowance with limit 0 reaches the later
    // checks.
    if (allowanceMobile.getType() == AllowanceType.LIMITED && allowanceMobile.getLimit() > 0) {
      showAllowanceUsage(allowanceFixedLine, allowanceMobile, minutesUsedMobile, minutesUsed);

    } else if (allowanceFixedLine.getType() == AllowanceType.FLATRATE
        && allowanceMobile.getType() != AllowanceType.FLATRATE) {
      // With a flat-rate fixed line only mobile minutes count; for example, 40 mobile out of 100
      // total shows 40.
      showUsage(minutesUsedMobile);

    } else if (allowanceMobile.getType() == AllowanceType.FLATRATE) {
      showFlatRateUsage(minutesUsed, true);

    } else {
      showUsage(minutesUsed);
    }

    // The last argument tells the view whether the fixed-line allowance is a flat rate.
    view.showEstimate(
        telephonyConsumption.getMinutesUsedMobile(),
        telephonyConsumption.getMinutesUsedFixedLine(),
        telephonyConsumption.getLastUpdated(),
        telephonyConsumption.getEstimatedTotal(),
        allowanceFixedLine.getType() == AllowanceType.FLATRATE
    );
  }

  private void showUsage(int minutesUsed) {
    view.setUsage(minutesUsed);
    view.hideDetails();
  }

  private void showFlatRateUsage(int minutesUsed, boolean showFlatRateLabel) {
    view.setFlatRateUsage(minutesUsed, showFlatRateLabel);
    view.hideDetails();
  }

  private void showAllowanceUsage(Allowance allowanceFixedLine, Allowance allowanceMobile,
      int minutesUsedMobile, int minutesUsed) {

    // Both ternaries choose the same value even though their conditions are written in opposite
    // ways: mobile minutes when the fixed line is a flat rate, otherwise total minutes. For
    // example, with a flat fixed line, 120 mobile minutes, 200 total and a limit of 100, both
    // calls get 120 and 100, and the view colours the text as exceeded.
    view.setLimitedUsage(
        allowanceFixedLine.getType() == AllowanceType.FLATRATE ? minutesUsedMobile : minutesUsed,
        allowanceMobile.getLimit());

    view.showRemainingTime(
        allowanceFixedLine.getType() != AllowanceType.FLATRATE ? minutesUsed : minutesUsedMobile,
        allowanceMobile.getLimit());

  }
}
