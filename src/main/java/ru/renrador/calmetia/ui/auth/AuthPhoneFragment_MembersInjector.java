/*
 * Completes AuthPhoneFragment after Android creates it by filling its interactor and
 * preferenceManager fields for Dagger. The constructor only stores the two providers, and nothing
 * is fetched until injectMembers runs. injectMembers then takes one AuthInteractor and one
 * PreferenceManager and writes them through the static inject methods.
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
public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AuthPhoneFragment_MembersInjector(Provider<AuthInteractor> interactorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<AuthPhoneFragment> create(
      Provider<AuthInteractor> interactorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AuthPhoneFragment_MembersInjector(interactorProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(AuthPhoneFragment instance) {
    // Fields are set in order, interactor first. An exception from the second provider leaves the
    // interactor assigned but preferenceManager untouched.
    injectInteractor(instance, interactorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectInteractor(AuthPhoneFragment instance, AuthInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPreferenceManager(AuthPhoneFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
