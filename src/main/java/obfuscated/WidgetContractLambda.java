/*
 * A single Function1 type whose variant selects which reaction of the shared
 * DataConsumptionWidgetUpdater runs. Variants 0, 1 and 2 ignore their argument's value and refresh
 * all contracts. Variant 4 triggers updates for the updater's collected contract ids. The default
 * variant refreshes only the contract named in a DataConsumption record. Variant 3 takes a list of
 * contract summaries (ESimActivationParams). For each collected id with no summary, or whose
 * summary cannot be administered, it reads the msisdn stored on a widget showing that id. It then
 * looks for another administrable summary with the same formatted number, rewrites the options of
 * every widget pointing at the old id, and may fetch fresh consumption data.
 */
package obfuscated;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WidgetContractLambda implements Function1 {
    public final int variant;
    public final DataConsumptionWidgetUpdater updater;

    public WidgetContractLambda(DataConsumptionWidgetUpdater dataConsumptionWidgetUpdater, int i) {
        this.variant = i;
        this.updater = dataConsumptionWidgetUpdater;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object candidate;
        Object obj2;
        Object obj3;
        String string;
        String contractId;
        WidgetContractLambda widgetContractLambda = this;
        Object obj4 = obj;
        final DataConsumptionWidgetUpdater widgetUpdater = widgetContractLambda.updater;
        switch (widgetContractLambda.variant) {
            // The Boolean is unboxed only for its type; a null or non-Boolean argument throws, and
            // the value itself is discarded.
            case 0:
                ((Boolean) obj4).booleanValue();
                final int i = DataConsumptionWidgetUpdater.NO_FLAGS;
                Intrinsics.checkNotNullParameter(widgetUpdater, "this$0");
                widgetUpdater.updateAllContracts();
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj4;
                final int i2 = DataConsumptionWidgetUpdater.NO_FLAGS;
                Intrinsics.checkNotNullParameter(widgetUpdater, "this$0");
                // The string must be non-null, but its content does not matter: all contracts are
                // refreshed either way.
                Intrinsics.checkNotNullParameter(it, "it");
                widgetUpdater.updateAllContracts();
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj4;
                final int i3 = DataConsumptionWidgetUpdater.NO_FLAGS;
                Intrinsics.checkNotNullParameter(widgetUpdater, "this$0");
                widgetUpdater.updateAllContracts();
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) obj4;
                final int i4 = DataConsumptionWidgetUpdater.NO_FLAGS;
                Set<String> contractIds = widgetUpdater.collectContractIds();
                // "-1" stands for the currently selected contract
                if (contractIds.contains("-1")) {
                    // Adds the current contract id and then removes "-1". For example, {"-1", "A"}
                    // with current id "B" becomes {"A", "B"}. If the current id is itself "-1",
                    // the marker simply disappears, so "-1" is never processed below.
                    contractIds = SetsKt.minus(SetsKt.plus(contractIds, widgetUpdater.selectedContractRepository.state.currentContractId()), "-1");
                }
                SelectedContractWidgetLoader selectedContractWidgetLoader = widgetUpdater.contractSummaryListObserver;
                // A null or empty summary list skips the whole pass, so no widget is reassigned.
                if (list2 != null && !list2.isEmpty()) {
                    // Each id is matched against the summaries by contractId, and the first match
                    // is used.
                    for (final String str : contractIds) {
                        Iterator it2 = list2.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                obj2 = it2.next();
                                if (Intrinsics.areEqual(((ESimActivationParams) obj2).contractId, str)) {
                                    break;
                                }
                            } else {
                                obj2 = null;
                                break;
                            }
                        }
                        ESimActivationParams eSimActivationParams = (ESimActivationParams) obj2;
                        // Only ids with no summary, or whose summary cannot be administered,
                        // search for a replacement; administrable contracts are left alone.
                        if (eSimActivationParams == null || !eSimActivationParams.canBeAdministered()) {
                            AppLogger.logger.info("Trying to find replacement for inactive contract");
                            List<WidgetProvider> list3 = selectedContractWidgetLoader.widgetProviders;
                            Context context2 = selectedContractWidgetLoader.context;
                            ArrayList arrayList = new ArrayList();
                            // Flattens the option Bundles of every widget from every provider into
                            // one list, in provider order, so the search below covers all widgets.
                            for (WidgetProvider widgetProvider : list3) {
                                int[] appWidgetIds = widgetProvider.getWidgetIds(context2);
                                ArrayList arrayList2 = new ArrayList(appWidgetIds.length);
                                for (int i5 : appWidgetIds) {
                                    Bundle appWidgetOptions = AppWidgetManager.getInstance(context2).getAppWidgetOptions(i5);
                                    Intrinsics.checkNotNullExpressionValue(appWidgetOptions, "getAppWidgetOptions(...)");
                                    arrayList2.add(appWidgetOptions);
                                }
                                CollectionUtils.addAll(arrayList, arrayList2);
                            }
                            Iterator it3 = arrayList.iterator();
                            while (true) {
                                if (it3.hasNext()) {
                                    obj3 = it3.next();
                                    // The first widget whose stored "contract id" equals the stale
                                    // id supplies the msisdn; other widgets with that id are not
                                    // consulted for it.
                                    if (Intrinsics.areEqual(((Bundle) obj3).getString("contract id"), str)) {
                                        break;
                                    }
                                } else {
                                    obj3 = null;
                                    break;
                                }
                            }
                            Bundle bundle2 = (Bundle) obj3;
                            if (bundle2 != null) {
                                string = bundle2.getString("msisdn", null);
                            } else {
                                string = null;
                            }
                            // Without a stored msisdn there is nothing to match on, so widgets on
                            // the stale contract stay unchanged.
                            if (string != null) {
                                Iterator it4 = list2.iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it4.next();
                                    // The summary's msisdn is formatted before comparing, and the
                                    // candidate must itself be administrable; the first summary
                                    // meeting both tests is used.
                                    if (Intrinsics.areEqual(new PhoneNumber(((ESimActivationParams) candidate).msisdn).format(), string) && ((ESimActivationParams) candidate).canBeAdministered()) {
                                        break;
                                    }
                                }
                                ESimActivationParams eSimActivationParams2 = (ESimActivationParams) candidate;
                                String replacementId = null;
                                if (eSimActivationParams2 != null) {
                                    replacementId = eSimActivationParams2.contractId;
                                }
                                // If no candidate was found, or the candidate has no id,
                                // processing of this stale id ends here.
                                if (replacementId != null) {
                                    AppLogger.logger.info("Found replacement for inactive contract with id ".concat(replacementId));
                                    for (final WidgetProvider widgetProvider2 : list3) {
                                        int[] appWidgetIds2 = widgetProvider2.getWidgetIds(context2);
                                        ArrayList arrayList3 = new ArrayList();
                                        for (int i6 : appWidgetIds2) {
                                            Bundle appWidgetOptions2 = AppWidgetManager.getInstance(context2).getAppWidgetOptions(i6);
                                            Intrinsics.checkNotNullExpressionValue(appWidgetOptions2, "getAppWidgetOptions(...)");
                                            // Widgets without a stored id read as "-1"; because
                                            // "-1" was removed from the id set earlier, such
                                            // widgets are never selected.
                                            String string2 = appWidgetOptions2.getString("contract id", "-1");
                                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                            if (string2.equals(str)) {
                                                arrayList3.add(Integer.valueOf(i6));
                                            }
                                        }
                                        Iterator it5 = arrayList3.iterator();
                                        while (it5.hasNext()) {
                                            final int intValue = ((Number) it5.next()).intValue();
                                            AppLogger.logger.info(ParcelUtil.surround(intValue, "Updating widget with id ", " and found replacement for inactive contract"));
                                            Bundle appWidgetOptions3 = AppWidgetManager.getInstance(context2).getAppWidgetOptions(intValue);
                                            Intrinsics.checkNotNullExpressionValue(appWidgetOptions3, "getAppWidgetOptions(...)");
                                            // The options are re-read for each widget, then the
                                            // contract id and formatted msisdn are overwritten and
                                            // written back through updateAppWidgetOptions.
                                            appWidgetOptions3.putString("contract id", replacementId);
                                            appWidgetOptions3.putString("msisdn", new PhoneNumber(eSimActivationParams2.msisdn).format());
                                            AppWidgetManager appWidgetManager6 = AppWidgetManager.getInstance(context2);
                                            Intrinsics.checkNotNullExpressionValue(appWidgetManager6, "getInstance(...)");
                                            appWidgetManager6.updateAppWidgetOptions(intValue, appWidgetOptions3);
                                            // The fetch happens once per updated widget, so
                                            // several widgets on the same stale id cause repeated
                                            // fetches for one contract.
                                            if (selectedContractWidgetLoader.settings.isFetchEnabled()) {
                                                // A replacement id of "-1" resolves to the selected
                                                // contract; if that is also "-1", nothing is
                                                // fetched.
                                                if (replacementId.equals("-1")) {
                                                    contractId = selectedContractWidgetLoader.selectedContractRepository.state.currentContractId();
                                                } else {
                                                    contractId = replacementId;
                                                }
                                                if (!Intrinsics.areEqual(contractId, "-1")) {
                                                    AppLogger.logger.debug(ParcelUtil.append("Fetching data consumption for contractId ", contractId));
                                                    DataConsumptionRepository.fetch(selectedContractWidgetLoader.dataConsumptionRepository, contractId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj4).booleanValue();
                int i7 = DataConsumptionWidgetUpdater.NO_FLAGS;
                Intrinsics.checkNotNullParameter(widgetUpdater, "this$0");
                // Unlike variant 3, this path passes the collected ids on without resolving the
                // "-1" marker.
                widgetUpdater.triggerUpdate(widgetUpdater.collectContractIds());
                return Unit.INSTANCE;
            default:
                DataConsumption dataConsumption = (DataConsumption) obj4;
                final int i8 = DataConsumptionWidgetUpdater.NO_FLAGS;
                Intrinsics.checkNotNullParameter(widgetUpdater, "this$0");
                Intrinsics.checkNotNullParameter(dataConsumption, "dataConsumption");
                // Only the contract named by the consumption record is refreshed, not all
                // contracts.
                widgetUpdater.updateConsumptionForContract(dataConsumption.getContractId());
                return Unit.INSTANCE;
        }
    }
}
