/*
 * Supplies ServerSelectorFragment with its ServerSelectorInteractor through Dagger member
 * injection, since the platform builds the fragment rather than Dagger. injectMembers asks the
 * stored provider for an interactor once per call and writes it to the fragment's field via
 * injectInteractor.
 */
package ru.renrador.calmetia.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerSelectorFragment_MembersInjector implements MembersInjector<ServerSelectorFragment> {
  private final Provider<ServerSelectorInteractor> interactorProvider;

  public ServerSelectorFragment_MembersInjector(
      Provider<ServerSelectorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ServerSelectorFragment> create(
      Provider<ServerSelectorInteractor> interactorProvider) {
    return new ServerSelectorFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ServerSelectorFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(ServerSelectorFragment instance,
      ServerSelectorInteractor interactor) {
    // Overwrites any interactor set earlier.
    instance.interactor = interactor;
  }
}
