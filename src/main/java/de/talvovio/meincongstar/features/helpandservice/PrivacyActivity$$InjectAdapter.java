package de.talvovio.meincongstar.features.helpandservice;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.util.ExternalUrls;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding&lt;PrivacyActivity&gt;} implementation which injects
 * dependencies.
 */
public  final class PrivacyActivity$$InjectAdapter extends Binding<PrivacyActivity> {
  private Binding<Preference<Boolean>> trackingEnabledBinding;
  private Binding<ExternalUrls> externalUrlsBinding;
  private Binding<BaseActivity> baseActivityBinding;

  /**
   * Provides no plain binding for PrivacyActivity, only the members-injection key; the singleton
   * flag is false.
   */
  public PrivacyActivity$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.helpandservice.PrivacyActivity", "members/de.talvovio.meincongstar.features.helpandservice.PrivacyActivity", false, PrivacyActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key includes the @TrackingEnabled qualifier, so only the preference bound under that
    // qualifier is injected, not any unqualified Boolean preference.
    trackingEnabledBinding = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.shared.tracking.TrackingEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", PrivacyActivity.class, getClass().getClassLoader());
    externalUrlsBinding = (Binding<ExternalUrls>) linker.requestBinding("de.talvovio.meincongstar.shared.util.ExternalUrls", PrivacyActivity.class, getClass().getClassLoader());
    // Links the superclass's members binding so BaseActivity fields are injected too.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BaseActivity", PrivacyActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * Adds the linked bindings for the fields in this class to the
   * members-injection set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies; nothing is injected through the constructor.
    injectMembersBindings.add(trackingEnabledBinding);
    injectMembersBindings.add(externalUrlsBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  /**
   * Used internally to create instances. Returns a new instance
   * with its members injected.
   */
  @Override
  public PrivacyActivity get() {
    PrivacyActivity result = new PrivacyActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies.
   */
  @Override
  public void injectMembers(PrivacyActivity object) {
    object.trackingEnabled = trackingEnabledBinding.get();
    object.externalUrls = externalUrlsBinding.get();
    // Runs after the subclass fields are set, so BaseActivity's own fields are also filled on the
    // same object.
    baseActivityBinding.injectMembers(object);
  }

}
