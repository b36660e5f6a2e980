/*
 * Lombok-generated holder for an allowance's type, description and limit; only id gets a setter,
 * and the no-arg constructor leaves the final fields null or zero.
 */
package de.talvovio.meincongstar.features.consumption.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor(force = true)
@AllArgsConstructor
@Builder
public class Allowance {
    private final AllowanceType type;
    private final String description;
    private final int limit;
    private int id;

}
