/*
 * Builds TaskEventsPresenter objects for Dagger's object graph from two providers, one for
 * TaskDetailsInteractor and one for TaskEventsView. Each get call asks both providers for a value
 * and passes them to newInstance. Whether presenters share their dependencies therefore depends on
 * how those providers are scoped.
 */
package ru.renrador.calmetia.presenters.tasks.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;
import ru.renrador.calmetia.ui.tasks.details.TaskEventsView;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TaskEventsPresenter_Factory implements Factory<TaskEventsPresenter> {
  private final Provider<TaskDetailsInteractor> interactorProvider;

  private final Provider<TaskEventsView> viewProvider;

  public TaskEventsPresenter_Factory(Provider<TaskDetailsInteractor> interactorProvider,
      Provider<TaskEventsView> viewProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TaskEventsPresenter get() {
    // The interactor provider is queried before the view provider, and each call creates a new
    // presenter.
    return newInstance(interactorProvider.get(), viewProvider.get());
  }

  public static TaskEventsPresenter_Factory create(
      Provider<TaskDetailsInteractor> interactorProvider, Provider<TaskEventsView> viewProvider) {
    return new TaskEventsPresenter_Factory(interactorProvider, viewProvider);
  }

  public static TaskEventsPresenter newInstance(TaskDetailsInteractor interactor,
      TaskEventsView view) {
    return new TaskEventsPresenter(interactor, view);
  }
}
