/*
 * Immutable invoice record that can be passed between Android components as a Parcelable and
 * sorted by date. Lombok generates the getters, equality, the all-fields constructor and the
 * builder. The Parcel constructor and writeToParcel convert the record to and from a Parcel.
 */
package de.talvovio.meincongstar.features.invoices.mars;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

import org.threeten.bp.LocalDate;

@Value
@NonFinal
@AllArgsConstructor
@Builder
public class Invoice implements Parcelable, Comparable<Invoice> {
    long id;
    String type;
    String name;
    LocalDate date;
    String number;
    String period;
    String amount;
    long evnId;
    String evnName;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * requires changing both methods alike.
     */
    protected Invoice(Parcel in) {
        id = in.readLong();
        type = in.readString();
        name = in.readString();
        date = (LocalDate) in.readSerializable();
        number = in.readString();
        period = in.readString();
        amount = in.readString();
        evnId = in.readLong();
        evnName = in.readString();
    }

    @Override
    public int compareTo(@NonNull Invoice other) {
        // Orders by date only, ascending, so invoices on the same date compare as 0 even when
        // their other fields differ; a null date throws.
        return date.compareTo(other.date);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeSerializable(date);
        dest.writeString(number);
        dest.writeString(period);
        dest.writeString(amount);
        dest.writeLong(evnId);
        dest.writeString(evnName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
