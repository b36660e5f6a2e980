/*
 * Holds a contact's four address parts plus a validated flag.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Builder
@AllArgsConstructor
public class ContactAddress {

    @Getter
    @Setter
    private String street;

    @Getter
    @Setter
    private String houseNumber;

    @Getter
    @Setter
    private String zip;

    @Getter
    @Setter
    private String city;

    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    @Getter
    @Setter
    private Boolean validated;

}
