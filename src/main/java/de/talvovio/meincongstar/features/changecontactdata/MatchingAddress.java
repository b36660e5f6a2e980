/*
 * Immutable value for one suggested address, made of street, house number, zip and city, that can
 * be flattened into a parcel. Its Lombok getters feed the list rows and the contact data update
 * when a suggestion is picked.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class MatchingAddress implements Parcelable {
    public static final Parcelable.Creator<MatchingAddress> CREATOR = new Parcelable.Creator<MatchingAddress>() {
        @Override
        public MatchingAddress createFromParcel(Parcel parcel) {
            return new MatchingAddress(parcel);
        }

        @Override
        public MatchingAddress[] newArray(int size) {
            return new MatchingAddress[size];
        }
    };

    private final String street;
    private final String houseNumber;
    private final String zip;
    private final String city;

    public MatchingAddress(String street, String houseNumber, String zip, String city) {
        this.street = street;
        this.houseNumber = houseNumber;
        this.zip = zip;
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The four strings are written in a fixed order that the parcel constructor reads back in
        // the same order. Changing one side without the other would shift fields, for example
        // putting the zip into houseNumber.
        parcel.writeString(street);
        parcel.writeString(houseNumber);
        parcel.writeString(zip);
        parcel.writeString(city);
    }

    /**
     * Restores the fields in write order. Null strings come back as null, because writeString and
     * readString carry null.
     */
    protected MatchingAddress(Parcel parcel) {
        street = parcel.readString();
        houseNumber = parcel.readString();
        zip = parcel.readString();
        city = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
