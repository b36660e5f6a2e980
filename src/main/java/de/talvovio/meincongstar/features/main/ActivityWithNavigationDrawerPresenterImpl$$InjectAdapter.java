package de.talvovio.meincongstar.features.main;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<ActivityWithNavigationDrawerPresenterImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the ActivityWithNavigationDrawerPresenterImpl type</li>
 * <li>Resolving its dependencies</li>
 * </ul>
 */
public final class ActivityWithNavigationDrawerPresenterImpl$$InjectAdapter
        extends Binding<ActivityWithNavigationDrawerPresenterImpl> {
    /**
     * Both bindings are null until attach runs, so get and injectMembers must not be called before
     * linking.
     */
    private Binding<CustomerModel> customerModel;
    private Binding<BasePresenter> supertype;

    /**
     * Creates a new binding to the constructor, and its injected members.
     */
    public ActivityWithNavigationDrawerPresenterImpl$$InjectAdapter() {
        // The first key is the provider key and the second the members key; the false flag marks
        // this binding as not a singleton.
        super("de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawerPresenterImpl", "members/de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawerPresenterImpl", false, ActivityWithNavigationDrawerPresenterImpl.class);
    }

    /**
     * Links bindings needed by this binding.
     *
     * @param linker the linker that links bindings.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(final Linker linker) {
        customerModel = (Binding<CustomerModel>) linker.a("de.talvovio.meincongstar.features.main.CustomerModel", ActivityWithNavigationDrawerPresenterImpl.class, getClass().getClassLoader());
        // The superclass members binding is requested so that fields injected on BasePresenter are
        // filled in for this subclass too.
        supertype = (Binding<BasePresenter>) linker.a("members/de.talvovio.meincongstar.features.main.BasePresenter", ActivityWithNavigationDrawerPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the provider bindings requested by this binding to {@code getBindings}.
     *
     * @param getBindings   against which instances can later be requested.
     * @param injectMembers against which members injectors can later be requested.
     */
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembers) {
        getBindings.add(customerModel);
        // The supertype goes into the members set, not the instance set, because only its field
        // injection is needed, never a new BasePresenter.
        injectMembers.add(supertype);
    }

    /**
     * Returns a new {@code dagger.Binding}-satisfying instance of the ActivityWithNavigationDrawerPresenterImpl type.
     *
     * @return the new {@code dagger.Binding}-satisfying instance of the ActivityWithNavigationDrawerPresenterImpl type.
     */
    @Override
    public ActivityWithNavigationDrawerPresenterImpl get() {
        // The constructor runs first and member injection follows, so injected base fields are
        // still unset inside the constructor.
        ActivityWithNavigationDrawerPresenterImpl result = new ActivityWithNavigationDrawerPresenterImpl(customerModel.get());
        injectMembers(result);
        return result;
    }

    /**
     * Satisfies the injection requirements for {@code object} by delegating to the members
     * binding of its superclass, which must have been included in {@link #getDependencies}.
     *
     * @param object the object instance to be injected.
     */
    @Override
    public void injectMembers(final ActivityWithNavigationDrawerPresenterImpl object) {
        supertype.injectMembers(object);
    }
}
