/*
 * Accessor for CharSequence values on a View. Reading and writing are delegated to
 * ViewCompatHelper.Api, and a change is reported only when the text content differs.
 */
package obfuscated;

import android.text.TextUtils;
import android.view.View;

class TextViewAccessor extends ViewCompatHelper.Accessor<CharSequence> {
    public TextViewAccessor(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override // obfuscated.ViewCompatHelper.Accessor
    public final void setValue(View view, Object obj) {
        ViewCompatHelper.Api.setValue(view, (CharSequence) obj);
    }

    @Override // obfuscated.ViewCompatHelper.Accessor
    public final Object getValue(View view) {
        return ViewCompatHelper.Api.getValue(view);
    }

    @Override // obfuscated.ViewCompatHelper.Accessor
    public final boolean valuesDiffer(Object obj, Object obj2) {
        // TextUtils.equals compares characters, so distinct objects holding the same text count as
        // unchanged, and two nulls count as equal.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
