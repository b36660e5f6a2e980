/*
 * Carries a tariff change summary message across Android components as a Parcelable; Lombok adds
 * getters, equality, toString, a builder and a no-args constructor.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
@NoArgsConstructor
public class ChangeTariffSummary implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads back what writeToParcel
     * wrote.
     */
    public static final Creator<ChangeTariffSummary> CREATOR = new Creator<ChangeTariffSummary>() {
        @Override
        public ChangeTariffSummary createFromParcel(Parcel in) {
            return new ChangeTariffSummary(in);
        }

        @Override
        public ChangeTariffSummary[] newArray(int size) {
            return new ChangeTariffSummary[size];
        }
    };

    private String message;

    public ChangeTariffSummary(String message) {
        this.message = message;
    }

    /**
     * Reads the single string that writeToParcel writes; any new field must be read and written in
     * the same order in both methods.
     */
    protected ChangeTariffSummary(Parcel in) {
        message = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
