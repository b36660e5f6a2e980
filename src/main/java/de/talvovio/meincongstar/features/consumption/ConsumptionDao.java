package de.talvovio.meincongstar.features.consumption;

import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse;
import de.talvovio.meincongstar.shared.model.TalvovioInMemoryDao;

/**
 * In-memory storage of the consumption response (DaoModule, MarsConsumptionModel, MarsWipeDataModel).
 */
public class ConsumptionDao extends TalvovioInMemoryDao<ConsumptionResponse> {
}
