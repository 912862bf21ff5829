/*
 * Fills BaseActivity's navigation field after the activity already exists, as Dagger member
 * injection does for objects it cannot construct itself. injectMembers takes one Navigation from
 * the provider and hands it to the static injectNavigation.
 */
package ru.renrador.calmetia.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renrador.calmetia.util.Navigation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigation> navigationProvider;

  public BaseActivity_MembersInjector(Provider<Navigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Navigation> navigationProvider) {
    return new BaseActivity_MembersInjector(navigationProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavigation(instance, navigationProvider.get());
  }

  public static void injectNavigation(BaseActivity instance, Navigation navigation) {
    // This is a direct field write, so navigation must be visible to this package. A later call
    // overwrites the earlier value.
    instance.navigation = navigation;
  }
}
