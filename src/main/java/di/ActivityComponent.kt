package di

/** The activity component Hilt generates for the app (ActivityCImpl), over its parent and retained components. */
class ActivityComponent(val parentComponent: Any?, val retainedComponent: Any?)

/** The retained component Hilt generates for the app (ActivityRetainedCImpl), as its activity component's builder sees it. */
class ComponentEntryPoint(val parentComponent: Any?, val retainedComponent: Any?)
