/*
 * Contract for binding a View into a ViewGroup and setting its visibility.
 */
package obfuscated;

import android.view.View;
import android.view.ViewGroup;

interface ViewSlot {
    void bindView(View view, ViewGroup viewGroup);

    void setVisibility(int visibility);
}
