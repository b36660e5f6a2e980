/*
 * Request data for a tariff change: target product, IBAN, chosen option and discount IDs, and
 * source and target contract types; Lombok generates accessors, constructors and a builder.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ChangeTariffRequest {
    private String productId;
    private String iban;
    private Set<String> optionIds;
    private Set<Long> discountIds;
    private ContractType sourceProductType;
    private ContractType targetProductType;
}
