/*
 * Mutable Lombok record with builder and both constructors, holding a phone number, a new-contract
 * offer flag and hotline, a requested end date and an MSISDN.
 */
package de.talvovio.meincongstar.shared.database;

import de.talvovio.meincongstar.shared.domain.MSISDN;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.threeten.bp.LocalDate;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class WinBack {
    private String phoneNumber;
    private boolean offerNewContract;
    private String offerNewContractHotline;
    private LocalDate endDateRequested;
    private MSISDN msisdn;
}
