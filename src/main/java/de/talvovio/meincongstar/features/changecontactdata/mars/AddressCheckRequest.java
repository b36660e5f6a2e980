/*
 * Holds the four address parts sent to an address check.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class AddressCheckRequest {
    private final String street;
    private final String houseNumber;
    private final String zip;
    private final String city;

    /**
     * Copies the four parts in constructor order; the validated flag of the ContactAddress is not
     * carried over.
     */
    public static AddressCheckRequest fromContactAddress(ContactAddress contactAddress) {
        return new AddressCheckRequest(contactAddress.getStreet(), contactAddress.getHouseNumber(), contactAddress.getZip(), contactAddress.getCity());
    }
}
