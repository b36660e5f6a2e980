/*
 * Base for pager adapters: subclasses must supply the item count. Saving state returns null, and
 * restoring state and setting the primary item do nothing unless overridden.
 */
package obfuscated;

import android.database.DataSetObservable;
import android.os.Parcelable;

public abstract class PagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(PagerItem pagerItem) {
    }
}
