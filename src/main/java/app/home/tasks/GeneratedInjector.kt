package app.home.tasks

/**
 * The home screen's injector: the home screen has no injected members.
 */
interface GeneratedInjector
