/*
 * Dagger 1 binding that builds TokenAuthenticator through its constructor. attach asks the Linker
 * for the AuthModel binding, and getDependencies reports that binding as a constructor dependency.
 * get then passes authModel.get() into the constructor, so attach must run before get.
 */
package de.talvovio.meincongstar.features.oauth;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TokenAuthenticator$$InjectAdapter extends Binding<TokenAuthenticator> {
  private Binding<AuthModel> authModel;

  public TokenAuthenticator$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get builds a new
    // TokenAuthenticator.
    super("de.talvovio.meincongstar.features.oauth.TokenAuthenticator", "members/de.talvovio.meincongstar.features.oauth.TokenAuthenticator", false, TokenAuthenticator.class);
  }

  @Override
  public void attach(Linker linker) {
    authModel = (Binding<AuthModel>) linker.requestBinding("de.talvovio.meincongstar.core.models.oauth.AuthModel", TokenAuthenticator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(authModel);
  }

  @Override
  public TokenAuthenticator get() {
    TokenAuthenticator result = new TokenAuthenticator(authModel.get());
    return result;
  }
}
