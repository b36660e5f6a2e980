/*
 * Holds one subgroup of options with its type and info text. Lombok supplies accessors, equality
 * and a builder whose toBuilder() copies an instance.
 */
package de.talvovio.meincongstar.features.main.mars;

import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType;
import de.talvovio.meincongstar.shared.database.Option;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true)
@Data
public final class ServiceSubGroup {
    private OptionSubGroupType type;
    private String infoText;
    private List<Option> options;
}
