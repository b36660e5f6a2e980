/*
 * View property for a Boolean flag that is read and written through ViewCompatHelper.Impl, with
 * change detection that treats null as false.
 */
package obfuscated;

import android.view.View;

class BooleanTagProperty extends ViewCompatHelper.ViewProperty<Boolean> {
    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.Impl.readFlag(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewCompatHelper.Impl.writeFlag(view, (Boolean) obj);
    }

    @Override
    public final boolean isChanged(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // Both sides are normalised so that null and FALSE compare equal: (null, false) is
        // unchanged, while (null, true) counts as a change.
        boolean first = false;
        if (bool != null && bool.booleanValue()) {
            first = true;
        }
        return !(first == (bool2 != null && bool2.booleanValue()));
    }

    public BooleanTagProperty(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}
