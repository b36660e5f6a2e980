/*
 * A no-argument function that, on each invoke, queries its settings owner with
 * SettingsKeys.DEFAULT_KEY, executes that query and returns the result.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class SettingsQueryFunction implements Function0 {
    public final SettingsOwner settingsOwner;

    public SettingsQueryFunction(SettingsOwner settingsOwner) {
        this.settingsOwner = settingsOwner;
    }

    @Override
    public final Object invoke() {
        SettingsQueryProvider.Companion companion = SettingsQueryProvider.Companion;
        return this.settingsOwner.query(SettingsKeys.DEFAULT_KEY).execute();
    }
}
