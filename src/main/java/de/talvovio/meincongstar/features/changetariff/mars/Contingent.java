/*
 * A plain value pairing a contingent type with its amount, both kept as strings.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Contingent {

    private String type, amount;
}
