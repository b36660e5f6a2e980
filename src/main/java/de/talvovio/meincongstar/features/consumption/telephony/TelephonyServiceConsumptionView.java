/*
 * Declares the three usage renderings that the telephony and SMS presenters call on their view:
 * plain, flat-rate and against a limit.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import de.talvovio.meincongstar.features.consumption.ConsumptionView;

public interface TelephonyServiceConsumptionView extends ConsumptionView {

  void setUsage(int used);

  void setFlatRateUsage(int used, boolean showFlatRateLabel);

  void setLimitedUsage(int used, int limit);
}
