package de.talvovio.meincongstar.features.reauthentication;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.oauth.AuthModel;

import java.util.Set;

/**
 * A {@code javax.inject.Provider} implementation for {@link ReauthenticationPresenterImpl}.
 * {@code members-inject} bindings also implement the {@code MembersInjector} interface, so
 * this may be injected directly or
 * {@linkplain dagger.ObjectGraph#injectMembers(Object) injected via an ObjectGraph}.
 */
public final class ReauthenticationPresenterImpl$$InjectAdapter extends Binding<ReauthenticationPresenterImpl> {
    /**
     * Resolved in attach before get or injectMembers can run.
     */
    private Binding<AuthModel> authModel;
    private Binding<BiometricsHelper> biometricsHelper;
    private Binding<BasePresenter> supertype;

    public ReauthenticationPresenterImpl$$InjectAdapter() {
        // First key provides the instance, second key injects members. The false flag marks the
        // binding as not a singleton.
        super("de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenterImpl", "members/de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenterImpl", false, ReauthenticationPresenterImpl.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Constructor dependencies are requested by fully qualified key, with the presenter class
        // as the requester for error reporting.
        authModel = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.features.oauth.AuthModel", ReauthenticationPresenterImpl.class, getClass().getClassLoader());
        biometricsHelper = (Binding<BiometricsHelper>) linker.requestBinding("de.talvovio.meincongstar.features.biometrics.BiometricsHelper", ReauthenticationPresenterImpl.class, getClass().getClassLoader());
        // Members binding for the superclass, so fields declared in BasePresenter are injected
        // too.
        supertype = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", ReauthenticationPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies go in the first set and the superclass members binding in the
        // second, so cycle checks see both.
        getBindings.add(authModel);
        getBindings.add(biometricsHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public ReauthenticationPresenterImpl get() {
        // Constructor injection happens first, then superclass fields through injectMembers.
        ReauthenticationPresenterImpl result = new ReauthenticationPresenterImpl(authModel.get(), biometricsHelper.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively injecting any superclass fields annotated with
     * {@code @Inject}.
     */
    @Override
    public void injectMembers(ReauthenticationPresenterImpl object) {
        // This class declares no injected fields itself, so only the superclass fields are filled.
        supertype.injectMembers(object);
    }

}
