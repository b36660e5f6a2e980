/*
 * Plain value holder for a label, footnotes, checkout text and info text; Lombok supplies
 * accessors, equality, an all-args constructor and a builder.
 */
package de.talvovio.meincongstar.features.options.mars;

import com.google.gson.annotations.SerializedName;

import de.talvovio.meincongstar.shared.database.Footnote;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder(toBuilder = true)
public class NoOptionInformation {

    /**
     * Gson reads this field from the JSON key name.
     */
    @SerializedName("name")
    private String label;

    private List<Footnote> footnotes;

    private String checkoutText;

    private String infoText;

}
