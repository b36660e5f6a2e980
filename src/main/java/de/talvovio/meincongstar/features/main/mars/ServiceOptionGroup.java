/*
 * Holds one group of service options as read from JSON. Lombok supplies accessors, equality and a
 * builder whose toBuilder() copies an instance so it can be edited.
 */
package de.talvovio.meincongstar.features.main.mars;

import com.google.gson.annotations.SerializedName;

import de.talvovio.meincongstar.features.options.mars.NoOptionInformation;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.Footnote;

import java.util.Collection;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true)
@Data
public final class ServiceOptionGroup {
    /**
     * Gson fills this from the JSON key "type" instead of from the field name.
     */
    @SerializedName("type")
    private OptionGroupType groupType;
    private String name;

    /**
     * Read from the lowercase JSON key "subgroups".
     */
    @SerializedName("subgroups")
    private List<ServiceSubGroup> subGroups;

    private NoOptionInformation noOption;

    private Collection<Footnote> groupFootnotes;

}
