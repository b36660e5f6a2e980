/*
 * Abstract base whose describeContents is final and always returns 0.
 */
package obfuscated;

public abstract class AbstractSafeParcelable implements ParcelableContract {
    @Override
    public final int describeContents() {
        return 0;
    }
}
