/*
 * Holds an option-order result: a success flag and the OptionOrder entries reported as errors,
 * built through its Lombok builder.
 */
package de.talvovio.meincongstar.features.options.mars;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OrderOptionResponse {
    List<OptionOrder> errors;
    private boolean success;

    OrderOptionResponse(List<OptionOrder> errors, boolean success) {
        this.errors = errors;
        this.success = success;
    }
}
