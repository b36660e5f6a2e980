/*
 * Receives the address check's list of matching addresses, each with a matching quality and four
 * address parts, and maps it to the internal AddressCheckResult.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars;

import de.talvovio.meincongstar.features.changecontactdata.AddressCheckResult;
import de.talvovio.meincongstar.features.changecontactdata.MatchingAddress;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Builder
public class AddressCheckResponse {

    @Data
    @Builder
    public static class Address {
        private String matchingQuality;
        private String street;
        private String houseNumber;
        private String zip;
        private String city;
    }

    @Getter
    @Setter
    private List<Address> matchingAddresses;

    public AddressCheckResult toInternalModel() {
        // The list is sized to the incoming count. A null matchingAddresses makes size() throw a
        // NullPointerException, while an empty list gives an empty result.
        List<MatchingAddress> matchingAddresses = new ArrayList<>(this.matchingAddresses.size());
        for (Address address : this.matchingAddresses) {
            // Only street, house number, zip and city are mapped, in list order; matchingQuality
            // is dropped.
            matchingAddresses.add(new MatchingAddress(
                    address.getStreet(),
                    address.getHouseNumber(),
                    address.getZip(),
                    address.getCity()
            ));
        }

        return new AddressCheckResult(matchingAddresses);
    }
}
