package de.talvovio.meincongstar.shared.network;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;

import java.util.Set;

/**
 * A {@code Binding<NonAdministrableContractInterceptor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Providing values for noninjectable constructor parameters (annotated
 *     with {@literal @}{@link Inject}).  Supports field and method injections.
 * <li>Linked to graph to discover circular dependencies.
 * </ul>
 */
public final class NonAdministrableContractInterceptor$$InjectAdapter extends Binding<NonAdministrableContractInterceptor>  {
  /**
   * Remains null until attach() runs. get() depends on attach() having been called by the linker
   * first.
   */
  private Binding<AuthModel> authModelBinding;

  /** Creates a new binding to {@link NonAdministrableContractInterceptor} */
  public NonAdministrableContractInterceptor$$InjectAdapter() {
    // The first key is the provided type and the second is the members-injection key. false marks
    // the binding as not a singleton.
    super("de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor", "members/de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor", false, NonAdministrableContractInterceptor.class);
  }

  /** Used internally to link bindings/providers together */
  @Override
  public void attach(Linker linker) {
    // The dependency is looked up by the fully qualified AuthModel key. Renaming that class
    // requires regenerating this adapter.
    authModelBinding = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.core.models.oauth.AuthModel", NonAdministrableContractInterceptor.class, getClass().getClassLoader());
  }

  /** Used internally obtain dependency information, such as for cyclical graph detection */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting AuthModel here lets the graph detect circular dependencies through this
    // interceptor.
    getBindings.add(authModelBinding);
  }

  /** {@inheritDoc} */
  @Override
  public NonAdministrableContractInterceptor get() {
    // Each call builds a new interceptor, so the synchronized block in handleResponse locks per
    // instance.
    return new NonAdministrableContractInterceptor(authModelBinding.get());
  }

}
