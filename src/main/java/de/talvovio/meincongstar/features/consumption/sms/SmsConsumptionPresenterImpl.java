/*
 * Turns a loaded consumption response into the SMS part of the usage display. onResultLoaded,
 * overridden from AbstractConsumptionPresenter, takes the SMS block from the response body and
 * rejects it if it is disallowed or stale. Otherwise it drives the inherited view field through
 * flat-rate, limited or plain rendering and then shows the usage date.
 */
package de.talvovio.meincongstar.features.consumption.sms;

import de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;
import de.talvovio.meincongstar.features.consumption.mars.AllowanceType;
import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse;
import de.talvovio.meincongstar.features.consumption.mars.SmsConsumption;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

public class SmsConsumptionPresenterImpl extends AbstractConsumptionPresenter {

  @Inject
  public SmsConsumptionPresenterImpl(MarsConsumptionModel model, Clock clock) {
    super(model, clock);
  }

  @Override
  protected void onResultLoaded(ResultWithMetadata<ConsumptionResponse> resultWithMetadata) {
    SmsConsumption smsConsumption = resultWithMetadata.getResponse().body().getSmsConsumption();

    // The same b/d chain is applied to the last-update time and to the current time from the
    // injected clock; when the two results differ the data counts as not loaded today.
    boolean loadedToday = smsConsumption.getLastUpdated().b(clock.b()).d().equals(ZonedDateTime.now(clock).d());

    // A disallowed or stale result renders nothing and skips showUsageDate; only the progress
    // indicator is hidden, so the view is not left in a loading state.
    if (!smsConsumption.isAllowed() || !loadedToday) {
      view.hideProgress();
      return;
    }

    // FLATRATE is checked first, and LIMITED counts only with a positive limit. Any other case,
    // such as LIMITED with limit 0, falls through to plain usage.
    if (smsConsumption.getAllowanceSms().getType() == AllowanceType.FLATRATE) {

      view.setFlatRateUsage(smsConsumption.getSmsSent(), true);
      view.hideDetails();

    } else if (smsConsumption.getAllowanceSms().getType() == AllowanceType.LIMITED
        && smsConsumption.getAllowanceSms().getLimit() > 0) {

      // For example, 30 sent against a limit of 100 passes 30 and 100 to both calls; if sent
      // exceeded the limit, the view would colour the usage text.
      view.setLimitedUsage(smsConsumption.getSmsSent(),
          smsConsumption.getAllowanceSms().getLimit());

      view.showRemainingTime(smsConsumption.getSmsSent(),
          smsConsumption.getAllowanceSms().getLimit());

    } else {
      view.setUsage(smsConsumption.getSmsSent());
      view.hideDetails();
    }

    // This runs after every one of the three rendering branches.
    view.showUsageDate(smsConsumption.getSmsSent(), smsConsumption.getLastUpdated(), smsConsumption.getEstimatedTotal());
  }
}
