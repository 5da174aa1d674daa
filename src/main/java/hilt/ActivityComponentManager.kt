/*
 * Lazily builds and caches one dependency-injection component per manager, in a mode chosen by
 * kind. Kind 0, made from a MainActivity, builds an ActivityComponent from the Hilt Application's
 * entry point and uses a nested kind-1 manager on the same activity as the delegate for that
 * lookup. Any other kind takes the retained component from a ComponentViewModel in the activity's
 * ViewModelStore. Both paths use double-checked locking on one volatile field.
 */
package hilt

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.safevpn.common.activities.MainActivity
import di.ActivityComponent
import di.ComponentEntryPoint
import factory.ActivityContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint

// kind 0 builds the activity component, any other kind holds the retained component
class ActivityComponentManager private constructor(
  kind: Int,
  activity: ComponentActivity,
  delegate: Any,
) : GeneratedComponentManager<Any> {
  private val kind: Int

  private val activity: ComponentActivity

  private val delegate: Any

  /**
   * Stays null until the first generatedComponent call; volatile so the unlocked null check sees a
   * value published by another thread.
   */
  @Volatile()
  private var component: Any? = null

  private val lock: Any = Any()

  override fun generatedComponent(): Any {
    if (kind != 0) {
      if (component == null) {
        synchronized(
            lock) {
          if (component == null) {
            // ViewModelProvider.get returns the ComponentViewModel already in the store if there
            // is one, so managers on the same activity share it.
            component = createViewModelProvider(activity, delegate as ComponentActivity).get(ComponentViewModel::class.java).activityRetainedComponent
          }
        }
      }
      return component as ComponentEntryPoint
    }
    if (component == null) {
      synchronized(lock) {
        if (component == null) {
          component = createComponent()
        }
      }
    }
    return component as ActivityComponent
  }

  fun createComponent(): ActivityComponent {
    val application: Application = activity.getApplication()
    if (application !is GeneratedComponentManager<*>) {
      // Fails fast unless the Application is a GeneratedComponentManager. A plain Application class means no
      // custom class is named in the manifest.
      return throw IllegalStateException(("Hilt Activity must be attached to an @HiltAndroidApp Application. ${if ((Application::class.java == application.javaClass)) "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" else "Found: ${application.javaClass}"}"))
    }
    // Here delegate is the kind-1 manager from the MainActivity constructor; on a kind-1 manager
    // delegate is the activity itself, so this cast throws ClassCastException.
    val entryPoint: ComponentEntryPoint = EntryPoints.get(delegate as ActivityComponentManager,
    ActivityComponentBuilderEntryPoint::class.java) as ComponentEntryPoint
    return ActivityComponent(entryPoint.parentComponent, entryPoint.retainedComponent)
  }

  companion object {
    @JvmStatic
    fun createViewModelProvider(activity: ComponentActivity, delegate: ComponentActivity): ViewModelProvider {
      return ActivityContextFactory(delegate, 1).let { factory ->  ViewModelProvider(activity.getViewModelStore(), factory, activity.getDefaultViewModelCreationExtras()) }
    }
  }

  init {
    this.kind = kind
    this.activity = activity
    this.delegate = delegate
  }

  /**
   * Kind 0 delegates to a new kind-1 manager on the same activity.
   */
  constructor(activity: MainActivity) : this(0, activity, ActivityComponentManager(activity as ComponentActivity)) {  }
  constructor(activity: ComponentActivity) : this(1, activity, activity) {
  }
}
