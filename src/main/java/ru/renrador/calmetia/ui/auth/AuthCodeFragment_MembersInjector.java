/*
 * Injects AuthCodeFragment's interactor and preferenceManager fields after the fragment is
 * created, since Android constructs fragments itself. Both providers are kept from construction.
 * injectMembers draws one value from each and assigns them through the static setters, which other
 * code can also call with values it already holds.
 */
package ru.renrador.calmetia.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renrador.calmetia.interactors.auth.AuthInteractor;
import ru.renrador.calmetia.util.PreferenceManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthCodeFragment_MembersInjector implements MembersInjector<AuthCodeFragment> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AuthCodeFragment_MembersInjector(Provider<AuthInteractor> interactorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<AuthCodeFragment> create(Provider<AuthInteractor> interactorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AuthCodeFragment_MembersInjector(interactorProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(AuthCodeFragment instance) {
    // The interactor is fetched and assigned before the preference manager. If the interactor
    // provider throws, neither field is set.
    injectInteractor(instance, interactorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectInteractor(AuthCodeFragment instance, AuthInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPreferenceManager(AuthCodeFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
