/*
 * Non-instantiable holder for a LayoutInflater factory that answers both view-creation callbacks
 * by throwing NullPointerException.
 */
package obfuscated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    /**
     * Implements Factory2, so it takes both the parent-aware onCreateView and the older
     * three-argument one.
     */
    public static class NullLayoutFactory implements LayoutInflater.Factory2 {
        @Override // android.view.LayoutInflater.Factory2
        public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
            throw null;
        }

        @Override // android.view.LayoutInflater.Factory
        public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
            throw null;
        }

        @Override
        public final String toString() {
            // Builds the fully qualified class name followed by {null}, with nothing from any
            // instance state.
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append("{null}");
            return sb.toString();
        }
    }
}
