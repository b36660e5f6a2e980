package de.talvovio.meincongstar.features.resetpassword;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

/**
 * A {@code javax.inject.Provider} implementation for {@link ResetPasswordFirstStepPresenterImpl}.
 * {@code members-inject} bindings also implement the {@code MembersInjector} interface, so
 * this may be injected directly or
 * {@linkplain dagger.ObjectGraph#injectMembers(Object) injected via an ObjectGraph}.
 */
public final class ResetPasswordFirstStepPresenterImpl$$InjectAdapter extends Binding<ResetPasswordFirstStepPresenterImpl> {
    /**
     * Filled in attach and read in get.
     */
    private Binding<ResetPasswordModel> resetPasswordModel;
    private Binding<ViewAndEventTracking> viewAndEventTracking;
    private Binding<BasePresenter> supertype;

    public ResetPasswordFirstStepPresenterImpl$$InjectAdapter() {
        // First key provides the instance, second key injects members. The binding is not a
        // singleton.
        super("de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenterImpl", "members/de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenterImpl", false, ResetPasswordFirstStepPresenterImpl.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Resolved at run time by fully qualified key; the requester class is given for error
        // messages.
        resetPasswordModel = (Binding<ResetPasswordModel>) linker.requestBinding("de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel", ResetPasswordFirstStepPresenterImpl.class, getClass().getClassLoader());
        viewAndEventTracking = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", ResetPasswordFirstStepPresenterImpl.class, getClass().getClassLoader());
        // Members binding for BasePresenter, so inherited injected fields are filled.
        supertype = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", ResetPasswordFirstStepPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies are listed separately from the superclass members binding for
        // cycle detection.
        getBindings.add(resetPasswordModel);
        getBindings.add(viewAndEventTracking);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public ResetPasswordFirstStepPresenterImpl get() {
        // Constructs with both dependencies, then injects inherited fields.
        ResetPasswordFirstStepPresenterImpl result = new ResetPasswordFirstStepPresenterImpl(resetPasswordModel.get(), viewAndEventTracking.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively injecting any superclass fields annotated with
     * {@code @Inject}.
     */
    @Override
    public void injectMembers(ResetPasswordFirstStepPresenterImpl object) {
        // Only superclass fields need injecting.
        supertype.injectMembers(object);
    }

}
