/*
 * Marker interface extending Android's IInterface without adding any methods.
 */
package obfuscated;

import android.os.IInterface;

public interface ServiceContract2 extends IInterface {}
