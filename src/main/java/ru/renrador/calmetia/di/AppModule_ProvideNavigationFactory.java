/*
 * Dagger factory that obtains Navigation from the module's no-argument provideNavigation. get
 * delegates to the static method, which throws a NullPointerException if the module returns null.
 */
package ru.renrador.calmetia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.renrador.calmetia.util.Navigation;

public final class AppModule_ProvideNavigationFactory implements Factory<Navigation> {
  private final AppModule module;

  public AppModule_ProvideNavigationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Navigation get() {
    return provideNavigation(module);
  }

  public static AppModule_ProvideNavigationFactory create(AppModule module) {
    return new AppModule_ProvideNavigationFactory(module);
  }

  public static Navigation provideNavigation(AppModule instance) {
    // Callable without a factory instance, for code that already holds the module.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigation());
  }
}
