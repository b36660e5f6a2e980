// Stand-in: the app's fork of the Saripaar validation library (see Rule). Names the view that shows
// the errors of a source that is no view itself (a bound field).
package com.mobsandgeeks.saripaar;

import android.view.View;

public interface ViewResolver {
    View resolveView(Object source);
}
