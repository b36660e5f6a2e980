/*
 * Data-source contract for the tariff-change flow, returning RxJava Observables for tariff data
 * and change requests.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest;

import rx.Observable;

public interface ChangeTariffModel {
	Observable<ChangeTariffData> fetchChangeTariffData();

	Observable<ChangeTariffSummary> requestProductChange(ChangeTariffRequest request);
}
