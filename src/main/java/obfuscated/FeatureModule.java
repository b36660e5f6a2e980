/*
 * Module whose provideFeatures returns a one-element set holding FixedRouterFeature. That
 * descriptor pairs a CategoryDescription named "fixedRouterConfig" with a composable Content that
 * hands the params' state to FixedRouterConfigContent. It also has a createViewModel that asks the
 * given provider for a FixedRouterConfigViewModel by its class token.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import java.util.Set;

@Module
public final class FeatureModule {

    public static final class FixedRouterFeature implements DescriptorInterface {
        public final CategoryDescription description = new CategoryDescription("fixedRouterConfig", 990.0, 0, null, 28);

        @Override
        public final void Content(ComposableParams composableParams, Composer composer) {
            composer.O(-1834832822);
            debugging.FixedRouterConfigContent(composableParams.state, composer, 0);
            composer.G();
        }

        @Override
        public final ViewModelInterface createViewModel(ConditionFactory viewModelProvider) {
            return (ViewModelInterface) viewModelProvider.create(ReflectionFactory.INSTANCE.getToken(FixedRouterConfigViewModel.class));
        }

        @Override
        public final CategoryDescription getDescription() {
            return description;
        }
    }

    @NonNullAnnotation
    @DataClassAnnotation
    @RuntimeMarker2
    public final Set<DescriptorInterface> provideFeatures() {
        // A new FixedRouterFeature, and so a new description, is built on every call.
        return SetsKt.setOf(new DescriptorInterface[]{new FixedRouterFeature()});
    }
}
