/*
 * Writes optional values into a Parcel as tagged fields. Each field starts with an int whose low
 * 16 bits hold the caller's field id. Fixed-size numbers put their byte size in the upper 16 bits.
 * Variable data puts the marker 0xffff there, followed by an int length that finishHeader patches
 * in once the data is written. beginHeader and finishHeader must be called as a pair, with the
 * position returned by the first passed to the second. Null values write nothing, or, where a
 * boolean flag is given and true, a header with size 0.
 */
package obfuscated;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter
{

    private ParcelWriter()
    {
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcel.writeBundle(bundle);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeByteArray(Parcel parcel, int i, byte abyte0[], boolean flag)
    {
        if (abyte0 == null)
        {
            if (flag)
            {
                // With the flag set, a size-0 compact header still records the field with no data
                // after it.
                writeSmallHeader(parcel, i, 0);
            }
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcel.writeByteArray(abyte0);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeDouble(Parcel parcel, int i, Double double1)
    {
        if (double1 == null)
        {
            return;
        } else
        {
            // Fixed-size values use the compact header: size 8 in the upper bits replaces the
            // separate length int.
            writeSmallHeader(parcel, i, 8);
            parcel.writeDouble(double1.doubleValue());
            return;
        }
    }

    public static void writeStrongBinder(Parcel parcel, int i, IBinder ibinder)
    {
        if (ibinder == null)
        {
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcel.writeStrongBinder(ibinder);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeInteger(Parcel parcel, int i, Integer integer)
    {
        if (integer == null)
        {
            return;
        } else
        {
            writeSmallHeader(parcel, i, 4);
            parcel.writeInt(integer.intValue());
            return;
        }
    }

    public static void writeLong(Parcel parcel, int i, Long long1)
    {
        if (long1 == null)
        {
            return;
        } else
        {
            writeSmallHeader(parcel, i, 8);
            parcel.writeLong(long1.longValue());
            return;
        }
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int j, boolean flag)
    {
        if (parcelable == null)
        {
            if (flag)
            {
                writeSmallHeader(parcel, i, 0);
            }
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcelable.writeToParcel(parcel, j);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeString(Parcel parcel, int i, String s, boolean flag)
    {
        if (s == null)
        {
            if (flag)
            {
                writeSmallHeader(parcel, i, 0);
            }
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcel.writeString(s);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeStringList(Parcel parcel, int i, List list)
    {
        if (list == null)
        {
            return;
        } else
        {
            i = beginHeader(parcel, i);
            parcel.writeStringList(list);
            finishHeader(parcel, i);
            return;
        }
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable aparcelable[], int j)
    {
        if (aparcelable == null)
        {
            return;
        }
        // l keeps the data start for finishHeader, because i is reused as the loop counter.
        int l = beginHeader(parcel, i);
        int i1 = aparcelable.length;
        // The element count comes first, then one entry per element.
        parcel.writeInt(i1);
        for (i = 0; i < i1; i++)
        {
            Parcelable parcelable = aparcelable[i];
            if (parcelable == null)
            {
                parcel.writeInt(0);
            } else
            {
                // presence flag, then the item's byte length is patched in before its data
                int i2 = parcel.dataPosition();
                parcel.writeInt(1);
                int j2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, j);
                int k2 = parcel.dataPosition();
                parcel.setDataPosition(i2);
                parcel.writeInt(k2 - j2);
                parcel.setDataPosition(k2);
            }
        }

        finishHeader(parcel, l);
    }

    public static void writeParcelableList(Parcel parcel, int i, List list, boolean flag)
    {
        if (list == null)
        {
            if (flag)
            {
                writeSmallHeader(parcel, i, 0);
            }
            return;
        }
        int j = beginHeader(parcel, i);
        int k = list.size();
        parcel.writeInt(k);
        for (i = 0; i < k; i++)
        {
            Parcelable parcelable = (Parcelable)list.get(i);
            if (parcelable == null)
            {
                parcel.writeInt(0);
            } else
            {
                // The int at l starts as 1 and is overwritten with the item's byte length, j1 -
                // i1, once the item is written. A null item writes only 0.
                int l = parcel.dataPosition();
                parcel.writeInt(1);
                int i1 = parcel.dataPosition();
                // List items are always written with flags 0, unlike the array version, which
                // passes j.
                parcelable.writeToParcel(parcel, 0);
                int j1 = parcel.dataPosition();
                parcel.setDataPosition(l);
                parcel.writeInt(j1 - i1);
                parcel.setDataPosition(j1);
            }
        }

        finishHeader(parcel, j);
    }

    /**
     * Writes id | 0xffff0000 and a zero placeholder, then returns the position just after the
     * placeholder, where the data begins.
     */
    public static int beginHeader(Parcel parcel, int i)
    {
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * For example, with the placeholder at 104 and data running from 108 to 128, it seeks to 104,
     * writes 20, and returns to 128.
     */
    public static void finishHeader(Parcel parcel, int i)
    {
        int j = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(j - i);
        parcel.setDataPosition(j);
    }

    /**
     * Packs the size above the id: id 3 with size 4 gives 0x00040003. An id above 0xffff would
     * overlap the size bits.
     */
    public static void writeSmallHeader(Parcel parcel, int i, int j)
    {
        parcel.writeInt(i | j << 16);
    }
}
