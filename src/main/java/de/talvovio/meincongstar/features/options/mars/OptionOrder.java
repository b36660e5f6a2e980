/*
 * Lombok data holder pairing an Integer newOption with a String oldOptionId, with accessors,
 * equality, both constructors and a builder.
 */
package de.talvovio.meincongstar.features.options.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OptionOrder {
    private Integer newOption;
    private String oldOptionId;
}
