/*
 * Sets StartActivity's preferenceManager field on an activity that has already been created, for
 * Dagger member injection. The provider is stored at construction and asked for a value each time
 * injectMembers runs. Injecting twice may therefore assign a different instance, depending on the
 * provider's scoping.
 */
package ru.renrador.calmetia.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renrador.calmetia.util.PreferenceManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public StartActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new StartActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(StartActivity instance,
      PreferenceManager preferenceManager) {
    // A plain field assignment with no null check.
    instance.preferenceManager = preferenceManager;
  }
}
