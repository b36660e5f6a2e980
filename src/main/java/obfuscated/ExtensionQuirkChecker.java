/*
 * On construction, looks up the ExtensionDisabledQuirk entry through ProviderHolder.provider and
 * casts it.
 */
package obfuscated;

import androidx.camera.extensions.internal.compat.quirk.ExtensionDisabledQuirk;

public class ExtensionQuirkChecker {
    public ExtensionQuirkChecker() {
        ExtensionDisabledQuirk quirk = (ExtensionDisabledQuirk)ProviderHolder.provider.get(ExtensionDisabledQuirk.class);
    }
}
