/*
 * Holds the tariff-change eligibility result: whether a product change is permitted, a result code
 * and message, and the successor contract's details, nested as a separate value type built with
 * its own builder.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.threeten.bp.LocalDate;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ChangeTariffStateResponse {
    private boolean isProductChangeAllowed;
    private Integer resultCode;
    private String resultMessage;
    private SuccessorContract successorContract;

    @Data
    @Builder
    public static class SuccessorContract {
        private String no;
        private String name;
        private LocalDate startDateService;
        private LocalDate orderDate;
        private int status;
        private ContractType type;
        /**
         * The JSON key isHomespot binds to this field, since Gson would otherwise look for a key
         * named homespot.
         */
        private @SerializedName("isHomespot") boolean homespot;
    }
}
