package de.talvovio.meincongstar.features.changetariff;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Set;

/**
 * Member injector for the activity: it fills the presenter field, then delegates to the
 * BaseActivity injector.
 */
public final class ChangeTariffOrderStatusActivity$$InjectAdapter extends Binding<ChangeTariffOrderStatusActivity> {

    private Binding<ChangeTariffOrderStatusPresenterImpl> presenterBinding;
    private Binding<BaseActivity> baseActivityBinding;

    public ChangeTariffOrderStatusActivity$$InjectAdapter(){
        // The key prefix "members/" marks a binding that injects fields into an existing instance
        // rather than constructing one.
        super(null, "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusActivity", false, ChangeTariffOrderStatusActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run-time
     * according to their dependencies.
     *
     * @param linker the linker that provides this Binding with its dependencies
     */
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<ChangeTariffOrderStatusPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusPresenterImpl", ChangeTariffOrderStatusActivity.class, getClass().getClassLoader());
        // The trailing flags request the supertype's member binding, so BaseActivity's own
        // injected fields are filled too.
        baseActivityBinding = (Binding<BaseActivity>)linker.requestBinding("members/de.talvovio.meincongstar.features.main.BaseActivity", ChangeTariffOrderStatusActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect the bindings this binding depends on.
     *
     * @param getBindings the set where dependency bindings are added
     * @param injectMembersBindings the set where member injection bindings are added
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    /**
     * Injects the member fields annotated with {@code @Inject}.
     *
     * @param activity the instance to inject members upon
     */
    @Override
    public void injectMembers(ChangeTariffOrderStatusActivity activity) {
        // The presenter is assigned before the base members are injected; both are done before
        // onCreate calls attach.
        activity.presenter = presenterBinding.get();
        baseActivityBinding.injectMembers(activity);
    }

}
