package obfuscated;

import android.os.IInterface;

/**
 * Android IInterface extension with no members of its own.
 */
public interface ServiceInterface extends IInterface {}
