/*
 * Immutable holder of the contract type the teaser inflater uses to pick colours and which
 * contract-change prompt to show.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;

public class TeaserBucketData {

    private final ContractType contractType;

    public TeaserBucketData(ContractType contractType) {

        this.contractType = contractType;
    }

    public ContractType getContractType() {
        return contractType;
    }
}
