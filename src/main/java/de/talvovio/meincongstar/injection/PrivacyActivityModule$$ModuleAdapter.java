/*
 * Describes PrivacyActivityModule to the Dagger 1 runtime. PrivacyActivity is its single
 * members-injection entry point, and it has no static injections or includes. With no provider
 * methods there is no getBindings override, so the activity's dependencies come from the graph
 * this module extends.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class PrivacyActivityModule$$ModuleAdapter extends ModuleAdapter<PrivacyActivityModule> {
    private static final String[] INJECTS = new String[] {
            "members/de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity",
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    private static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public PrivacyActivityModule$$ModuleAdapter() {
        super(PrivacyActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true, /*complete*/
                false /*library*/);
    }

    @Override
    public PrivacyActivityModule newModule() {
        return new PrivacyActivityModule();
    }

}
