/*
 * Keeps one list of contract summaries in memory through the shared in-memory store base class,
 * overriding its wipe hook with an empty body.
 */
package de.talvovio.meincongstar.features.contracts;

import de.talvovio.meincongstar.features.contracts.mars.ContractSummary;
import de.talvovio.meincongstar.shared.model.TalvovioInMemoryDao;

import java.util.List;

public class ContractSummaryDao extends TalvovioInMemoryDao<List<ContractSummary>> {
    @Override
    public void wipeContractData() {

    }
}
