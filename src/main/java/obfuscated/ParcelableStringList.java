/*
 * An Android parcelable value holding a list, an enabled flag, a label and a tag. writeToParcel
 * writes them in the safe-parcelable layout as numbered fields 1 to 4, and CREATOR reads them
 * back. equals and hashCode both use all four fields.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

@SafeParcelable.Class
@z64
public class ParcelableStringList extends AbstractSafeParcelable {
  @oq5
  public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelCreator3();
  /**
   * Stores the caller's list object as passed, so later changes to that list show through here.
   */
  public final ArrayList items;
  public final boolean enabled;
  public final String label;
  public final String tag;

  static {
    int unused = ParcelInit.value;
  }

  public ParcelableStringList(ArrayList tags, boolean isEnabled, String label, String tag) {
    // Only the list is checked; label and tag may be null, and equals and hashCode handle null for
    // them.
    Preconditions.checkNotNull(tags);
    this.items = tags;
    this.enabled = isEnabled;
    this.label = label;
    this.tag = tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || !(obj instanceof ParcelableStringList)) {
      return false;
    }
    ParcelableStringList that = (ParcelableStringList)obj;
    return this.enabled == that.enabled
        && Objects.equal(this.items, that.items)
        && Objects.equal(this.label, that.label)
        && Objects.equal(this.tag, that.tag);
  }

  @Override
  public final int hashCode() {
    // Uses the same four fields as equals, so equal objects give equal hashes; the boolean is
    // boxed into the array.
    return Arrays.hashCode(new Object[]{this.enabled, this.items, this.label, this.tag});
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Object header; field 2 is written as a 4-byte int right after its own header
    int start = SafeParcelWriter.l(out, 20293);
    SafeParcelWriter.k(out, 1, this.items, false);
    // The flag goes out as an int, 1 for true and 0 for false, right after this header.
    SafeParcelWriter.n(out, 2, 4);
    out.writeInt(this.enabled ? 1 : 0);
    SafeParcelWriter.writeString(out, 3, this.label, false);
    SafeParcelWriter.writeString(out, 4, this.tag, false);
    SafeParcelWriter.m(out, start);
  }
}
