/*
 * Dagger factory that obtains the UI Scheduler from the module's no-argument
 * provideSchedulerForUI. get delegates to the static method, which throws a NullPointerException
 * if the module returns null.
 */
package ru.renrador.calmetia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideSchedulerForUIFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideSchedulerForUIFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerForUI(module);
  }

  public static AppModule_ProvideSchedulerForUIFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerForUIFactory(module);
  }

  public static Scheduler provideSchedulerForUI(AppModule instance) {
    // Usable without a factory instance by code that holds the module.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerForUI());
  }
}
