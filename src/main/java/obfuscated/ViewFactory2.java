/*
 * Interface that extends LayoutInflater.Factory2 and adds no members.
 */
package obfuscated;

import android.view.LayoutInflater;

public interface ViewFactory2 extends LayoutInflater.Factory2 {
}
