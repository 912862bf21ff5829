/*
 * Declares a Dagger component tree with SingletonC at the root. Nested modules attach each child
 * subcomponent to its parent: SingletonC owns ActivityRetainedC and ServiceC, ActivityRetainedC
 * owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and FragmentC owns
 * ViewWithFragmentC. Each parent exposes its children's builders under Hilt builder interfaces
 * bound by @Binds. As a result, a child can only be built from a live parent instance and sees
 * every binding of its ancestors. The app's own modules are installed at the singleton and
 * activity levels, and screens are injected through the injector interfaces that each component
 * extends.
 */
package ru.renrador.calmetia;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.renrador.calmetia.di.AppModule;
import ru.renrador.calmetia.di.auth.AuthActivityModule;
import ru.renrador.calmetia.di.camera.CameraActivityModule;
import ru.renrador.calmetia.di.network.NetworkModule;
import ru.renrador.calmetia.di.tasks.ExpertModule;
import ru.renrador.calmetia.di.tasks.TaskActivityModule;
import ru.renrador.calmetia.di.tasks.TasksListModule;
import ru.renrador.calmetia.di.tasks.details.ConfiguratorModule;
import ru.renrador.calmetia.di.tasks.details.TaskCompleteModule;
import ru.renrador.calmetia.di.tasks.details.TaskRefuseModule;
import ru.renrador.calmetia.ui.StartActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.auth.AuthActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.auth.AuthCodeFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.auth.AuthPhoneFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.auth.ServerSelectorFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.camera.AddCameraFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.camera.CameraActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.camera.CameraInfoFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.camera.CameraRenameFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.ArchiveTasksListFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.TaskActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.TasksListFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.AddReportActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.ConfiguratorActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.ExpertActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.ReportGalleryActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskCompleteActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskEventsFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskHistoryFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskLogsFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskObjectFragment_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskRefuseActivity_GeneratedInjector;
import ru.renrador.calmetia.ui.tasks.details.TaskReportFragment_GeneratedInjector;

public final class App_HiltComponents {
  /**
   * The constructor is private and empty, so the outer class is never instantiated and only groups
   * the nested component and module types.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf of the tree, built from FragmentC through ViewWithFragmentCBuilderModule; it installs no
   * modules of its own, so every binding it offers comes from FragmentC and that component's
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC whose module makes ViewWithFragmentC its own child, and implementing
   * ViewWithFragmentComponentBuilderEntryPoint lets code holding a FragmentC reach that child's
   * builder. Dagger must implement every abstract method inherited from the listed injector
   * interfaces, so adding a fragment's injector to this list is what lets that fragment be
   * injected from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AuthCodeFragment_GeneratedInjector, AuthPhoneFragment_GeneratedInjector, ServerSelectorFragment_GeneratedInjector, AddCameraFragment_GeneratedInjector, CameraInfoFragment_GeneratedInjector, CameraRenameFragment_GeneratedInjector, ArchiveTasksListFragment_GeneratedInjector, TasksListFragment_GeneratedInjector, TaskEventsFragment_GeneratedInjector, TaskHistoryFragment_GeneratedInjector, TaskInfoFragment_GeneratedInjector, TaskLogsFragment_GeneratedInjector, TaskObjectFragment_GeneratedInjector, TaskReportFragment_GeneratedInjector {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, so a new FragmentC is only ever
     * built through an ActivityC, whose bindings it inherits.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC rather than FragmentC, so it sees activity-level bindings but nothing bound
   * only in FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached as ViewComponentBuilder through ViewCBuilderModule and through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC via ViewModelCBuilderModule, so it sees retained and singleton
   * bindings but nothing from ActivityC; Dagger must satisfy the methods of
   * ViewModelFactoriesEntryPoint from this component and its single installed module.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Bound to ViewModelComponentBuilder in ViewModelCBuilderModule; each build call produces a
     * new ViewModelC instance.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that installs the app's activity-level modules. Subcomponents
   * inherit parent bindings, so whatever these modules provide is also visible in FragmentC, ViewC
   * and ViewWithFragmentC. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC
   * its children, and the matching builder entry points let a caller holding an ActivityC get
   * their builders. A binding needed by both fragments and views must live here or higher, because
   * ViewC does not descend from FragmentC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          AuthActivityModule.class,
          CameraActivityModule.class,
          ConfiguratorModule.class,
          ExpertModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          TaskActivityModule.class,
          TaskCompleteModule.class,
          TaskRefuseModule.class,
          TasksListModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, StartActivity_GeneratedInjector, AuthActivity_GeneratedInjector, CameraActivity_GeneratedInjector, TaskActivity_GeneratedInjector, AddReportActivity_GeneratedInjector, ConfiguratorActivity_GeneratedInjector, ExpertActivity_GeneratedInjector, ReportGalleryActivity_GeneratedInjector, TaskCompleteActivity_GeneratedInjector, TaskDetailsActivity_GeneratedInjector, TaskRefuseActivity_GeneratedInjector {
    // Reached as ActivityComponentBuilder through ActivityCBuilderModule and obtained from an
    // ActivityRetainedC, so every activity component has a retained component as its parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC and parent of both ActivityC and ViewModelC, which makes it the narrowest
   * component whose bindings activities and view models can share. Whatever the installed
   * lifecycle module binds is resolved at this level and is visible to both children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder; SingletonC exposes it through
    // ActivityRetainedComponentBuilderEntryPoint, so retained components are always built from the
    // root.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Second child of SingletonC next to ActivityRetainedC, so it sees singleton bindings but none
   * from the activity, fragment, view or view-model components.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder and exposed by SingletonC through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          NetworkModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Lists ViewWithFragmentC as a subcomponent, and because FragmentC installs this module,
   * FragmentC becomes its parent; without it, ViewWithFragmentComponentBuilder would have no
   * binding.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of that component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Inside ActivityC, a request for FragmentComponentBuilder resolves to a new
     * FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, making ViewC a sibling of FragmentC under the same parent.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder so that ViewComponentBuilderEntryPoint can hand
     * it out.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC gets no activity-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelC.Builder to ViewModelComponentBuilder inside ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, giving ActivityC that component as its parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentBuilderEntryPoint on ActivityRetainedC return an ActivityC.Builder
     * under the library type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, attaching ActivityRetainedC directly to the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedC.Builder to ActivityRetainedComponentBuilder within SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside ActivityRetainedCBuilderModule, so the service and activity
   * branches split from the same root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Like the other aliases, it only maps the concrete Builder to its library interface and adds
     * no other binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
