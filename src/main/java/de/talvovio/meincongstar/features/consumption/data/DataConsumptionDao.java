/*
 * Names the RxSingleDao of DataConsumption with String as second type argument; it adds no
 * members.
 */
package de.talvovio.meincongstar.features.consumption.data;

import de.talvovio.meincongstar.shared.database.RxSingleDao;

public interface DataConsumptionDao extends RxSingleDao<DataConsumption, String> {
}
