/*
 * Tariff change response holding a message and an update hint timer value; Lombok generates
 * accessors and constructors.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class ChangeTariffResponse {
    private String message;
    private int updateHintTimer;
}
