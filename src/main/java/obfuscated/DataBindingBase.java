/*
 * Abstract data-binding base that forwards construction to its parent and adds two untyped data
 * slots for subclasses.
 */
package obfuscated;

import android.view.View;

public abstract class DataBindingBase extends ViewDataBinding {
    public Object firstData;
    public Object secondData;

    public DataBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
