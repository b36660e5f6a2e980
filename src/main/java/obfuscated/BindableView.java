/*
 * Abstract data-binding base that passes its object, view and integer straight to the superclass
 * constructor.
 */
package obfuscated;

import android.view.View;

public abstract class BindableView
extends DataBindingBase {
    public BindableView(Object object, View view, int n) {
        super(object, view, n);
    }
}
