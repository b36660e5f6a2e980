/*
 * Wraps the list of suggested addresses from an address check so it can travel as a parcelable
 * intent extra to the screen that shows them. Writing and reading use the typed-list pair with
 * MatchingAddress's creator, so each element is flattened and restored by that class.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class AddressCheckResult implements Parcelable {
    public static final Parcelable.Creator<AddressCheckResult> CREATOR = new Parcelable.Creator<AddressCheckResult>() {
        @Override
        public AddressCheckResult createFromParcel(Parcel parcel) {
            return new AddressCheckResult(parcel);
        }

        @Override
        public AddressCheckResult[] newArray(int size) {
            return new AddressCheckResult[size];
        }
    };

    /**
     * Held as given. A null list is written as an absent list and read back as null.
     */
    private final List<MatchingAddress> matchingAddresses;

    public AddressCheckResult(List<MatchingAddress> matchingAddresses) {
        this.matchingAddresses = matchingAddresses;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(matchingAddresses);
    }

    protected AddressCheckResult(Parcel parcel) {
        matchingAddresses = parcel.createTypedArrayList(MatchingAddress.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
