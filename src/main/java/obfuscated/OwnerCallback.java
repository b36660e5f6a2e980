/*
 * Deferred lookup that, when invoked, asks its owning PreferenceStore for the value of
 * PreferenceKey.DEFAULT and returns it unchanged.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class OwnerCallback implements Function0 {

	public final PreferenceStore owner;

	public OwnerCallback(PreferenceStore owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		PropertyRef[] properties = PreferenceStore.delegatedProperties;
		PreferenceStore store = this.owner;
		NullChecks.checkParameter(store, "this$0");
		return store.valueFor(PreferenceKey.DEFAULT);
	}
}
