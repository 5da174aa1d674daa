package app.splash

/**
 * The splash screen's injector: the splash has no injected members.
 */
interface FragmentComponent
