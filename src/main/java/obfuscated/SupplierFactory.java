/*
 * Creates a new JvmPlatformData.Settings for the captured module each time it is invoked. Nothing
 * in this class keeps the result between calls.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class SupplierFactory implements Function0
        {
            public final ModuleHandle module;

            public SupplierFactory(ModuleHandle module) {
                this.module = module;
            }

            @Override
            public final Object invoke() {
                DelegatedProperty[] properties = JvmPlatformData.delegatedProperties;
                ModuleHandle module = this.module;
                return new JvmPlatformData.Settings(module);
            }
        }
