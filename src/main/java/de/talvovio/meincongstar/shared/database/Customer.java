/*
 * Gson-mapped customer record with public fields. Lombok generates getters, setters,
 * equals/hashCode, toString, a builder with toBuilder, and both an all-args and a no-args
 * constructor.
 */
package de.talvovio.meincongstar.shared.database;

import com.google.gson.annotations.SerializedName;

import de.talvovio.meincongstar.features.main.mars.Salutation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class Customer {

    /**
     * The generated all-args constructor takes parameters in field declaration order, so
     * reordering fields changes its signature.
     */
    public String customerNo;
    public String userName;

    public Salutation salutation;
    public String title;
    public String firstName;
    public String lastName;
    public String email;

    public String street;
    public String houseNumber;
    public String city;
    public String zip;

    /**
     * JSON key phone maps here and phone2 maps to mobilePhone. Renaming either field leaves the
     * JSON keys unchanged.
     */
    @SerializedName(value = "phone")
    public Phone landLinePhone;

    @SerializedName(value = "phone2")
    public Phone mobilePhone;

    public boolean contactDataLocked;
    public boolean bankDataLocked;

}
