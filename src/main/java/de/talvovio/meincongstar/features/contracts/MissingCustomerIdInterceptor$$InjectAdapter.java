/*
 * Dagger binding that builds MissingCustomerIdInterceptor through its constructor. attach resolves
 * the two String preferences by their qualifier-annotated keys, getDependencies reports both as
 * construction dependencies, and get passes their values into the constructor, so attach has to
 * run before get.
 */
package de.talvovio.meincongstar.features.contracts;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MissingCustomerIdInterceptor$$InjectAdapter extends Binding<MissingCustomerIdInterceptor> {
  private Binding<Preference<String>> accessTokenBinding;
  private Binding<Preference<String>> customerIdBinding;

  public MissingCustomerIdInterceptor$$InjectAdapter() {
    // The first key makes the class injectable by type, the members key is registered too, and
    // false marks the binding as not a singleton.
    super("de.talvovio.meincongstar.features.contracts.MissingCustomerIdInterceptor", "members/de.talvovio.meincongstar.features.contracts.MissingCustomerIdInterceptor", false, MissingCustomerIdInterceptor.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key joins the qualifier annotation with the full generic type, so the access token and
    // customer id preferences stay distinct although both are Preference<String>.
    accessTokenBinding = (Binding<Preference<String>>) linker.requestBinding("@de.talvovio.meincongstar.features.oauth.AccessToken()/com.f2prateek.rx.preferences.Preference<java.lang.String>", MissingCustomerIdInterceptor.class, getClass().getClassLoader());
    customerIdBinding = (Binding<Preference<String>>) linker.requestBinding("@de.talvovio.meincongstar.features.oauth.CustomerId()/com.f2prateek.rx.preferences.Preference<java.lang.String>", MissingCustomerIdInterceptor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(accessTokenBinding);
    getBindings.add(customerIdBinding);
  }

  @Override
  public MissingCustomerIdInterceptor get() {
    // Every call builds a new interceptor, fetching each preference from its binding at that
    // moment.
    MissingCustomerIdInterceptor result = new MissingCustomerIdInterceptor(accessTokenBinding.get(), customerIdBinding.get());
    return result;
  }

}
