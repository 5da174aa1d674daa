/*
 * Runs one of twenty-two numbered actions chosen by the code fixed at construction, or builds a
 * deep-link request for any other code, casting the single target to whatever type that action
 * needs. The actions cover opening and configuring SQLite helpers, registering lifecycle
 * observers, navigating from specific fragments, building serialization descriptors, and creating
 * and restoring a navigation controller for a host fragment. The instance holds only its two
 * constructor values, so it can be invoked repeatedly and each call runs its action again; code 9,
 * for example, returns a new random id every time. The opt-in at the top covers the internal
 * serialization calls used by the descriptor-building branches.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dispatch3

import sqliteframework.CustomOpenHelper
import sqliteframework.DatabaseConfig
import kotlin.reflect.KType
import dao.SplitTunnelingAppDaoImpl
import androidx.savedstate.SavedStateRegistryOwner
import app.state.LifecycleObserverImpl
import dbref.DatabaseRefHolder
import androidx.sqlite.SQLiteDriver
import app.vpn2.UiHelpers
import navimpl.SavedStateViewModel
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.fragment.app.E_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModelStoreOwner
import navigation.LibraryNavHostFragment as NavHostFragment
import com.example.safevpn.R
import com.example.safevpn.dataSource.room.db.AppDatabase_Impl
import com.example.safevpn.ui.all.fragment.AllServersFragment
import com.example.safevpn.ui.rateUs.RateUsFragment
import com.example.safevpn.ui.recommended.fragment.RecommendedServersFragment
import com.example.safevpn.ui.split.SplitTunnelingFragment
import com.example.safevpn.ui.states.fragment.StatesServerFragment
import navigation.LibraryNavController as NavController
import navigation.NavBackStackEntry
import navigation.NavBackStackState
import navigation.NavDeepLinkRequest
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import util.CommonFunctions
import bundleutils.BundleListUtils
import descriptors.SerialContextImpl
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialDescriptorHolder
import kotlinx.serialization.descriptors.StructureKind
import internals.UnitSerializer
import internals.SerialDescriptorFactory
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.buildSerialDescriptor
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Producer that runs one of several bundled actions against [target];
 * [code] selects which action is run.
 */
class ActionListener(val target: Any?, val code: Int) : () -> Any? {
    override fun invoke(): Any? { // Returns the resulting value of the operation
        // Every branch casts target to the type it expects, so a target of the wrong type for its code
        // throws ClassCastException.
        return when (code) {
            0 -> {
                // Any exception thrown by call() reaches the caller of invoke unchanged.
                val callable = target as Callable<*>
                return callable.call()
            }
            1 -> {
                val deferred = target as DeferredValue
                return deferred.compute()
            }
            2 -> {
                val opener = target as SQLiteDriver // opens an in-memory database
                // Each call opens a new connection, and SQLite gives every ":memory:" connection
                // its own empty database, so separate calls share no data.
                return opener.open(":memory:")
            }
            3 -> {
                return SplitTunnelingAppDaoImpl(target as AppDatabase_Impl)

            }
            4 -> {
                val host = target as SavedStateRegistryOwner
                // The observer is built around the same host whose lifecycle it joins; each call
                // adds a new observer instance, so invoking this twice registers two observers.
                host.lifecycle.addObserver(LifecycleObserverImpl(host))
                Unit
            }
            5 -> {
                // Navigation happens only when a controller is found and its current destination
                // is nav_all_servers; with no controller or any other destination, the branch does
                // nothing and returns Unit.
                var navController = UiHelpers.findNavController(target as AllServersFragment)
                if (navController != null) {
                    if (navController.currentDestination?.id == R.id.nav_all_servers) {
                       var navController = UiHelpers.findNavController(target)
                       navController?.navigate(R.id.multiViewServerFragment, null, null)
                   }
                }
                Unit
            }

            6 -> {
                val config = target as DatabaseConfig
                // Only a non-null name with useNoBackupDirectory set becomes an absolute path
                // under the no-backup directory, e.g. "app.db" turns into that directory's path
                // plus "/app.db"; otherwise the name is passed through as given, null included.
                return if (config.name != null && config.useNoBackupDirectory) {
                    CustomOpenHelper(
                        config.context,
                        File(config.context.getNoBackupFilesDir(), config.name)
                            .getAbsolutePath(),
                        DatabaseRefHolder(9),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    CustomOpenHelper(
                        config.context,
                        config.name,
                        DatabaseRefHolder(9),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }.apply {
                    // apply runs on whichever helper the if produced, so write-ahead logging is
                    // set the same way on both paths before the helper is returned.
                    setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                }


            }
            7 -> {
                (target as FragmentActivity).finishAffinity()
                Unit
            }
            8 -> {
                // Returns target unchanged.
                target
            }

            9 -> {
               // Target is not read here; each call yields a fresh random UUID string.
               return UUID.randomUUID().toString()
            }
            10 -> {
                (target as RateUsFragment).dismiss()
                Unit
            }
            11 -> {
                var navController = UiHelpers.findNavController(target as RecommendedServersFragment)
                if (navController != null) {
                    // Navigating up happens only while the recommended-servers destination is
                    // current; otherwise the back stack is left as it is.
                    if (navController.currentDestination?.id == R.id.fragment_recommended_servers) {
                        var navController = UiHelpers.findNavController(target)
                        navController?.navigateUp()
                    }
                }
                Unit
            }

            12 -> {
                S_2.f(target as ViewModelStoreOwner)
            }
            13 -> {
                var navController = UiHelpers.findNavController(target as SplitTunnelingFragment)
                if (navController != null) {
                    // The guard matches the other fragment branches, here keyed to
                    // splitTunnelingFragment.
                    if (navController.currentDestination?.id == R.id.splitTunnelingFragment) {
                        var navController = UiHelpers.findNavController(target)
                        navController?.navigateUp()
                    }
                }
                Unit
            }
            14 -> {
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor has open polymorphic kind and no element descriptors passed in;
                // its contents come from the builder action given the serializer, and the result
                // pairs it with the serializer's base class.
                val contextDescriptor =
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        *arrayOf<SerialDescriptor>(),
                        builder = BuilderAction(serializer, 11)
                    )
                SerialContextImpl(contextDescriptor, serializer.baseClass)

                }

           15 -> {
              // Only the first element is read: an empty list throws IndexOutOfBoundsException,
              // and a first element that is not a KType throws ClassCastException.
              val serializers = target as ArrayList<*>
              (serializers[0] as KType).classifier
              }

            16 -> {
               var navController = UiHelpers.findNavController(target as StatesServerFragment)
                if (navController != null) {
                    // Navigation up is guarded by serverConfigFragment being the current
                    // destination, not the states list itself.
                    if (navController.currentDestination?.id == R.id.serverConfigFragment) {
                       var navController = UiHelpers.findNavController(target)
                       navController?.navigateUp()
                   }
               }
                Unit
            }

            17 -> {
                val descriptor = target as SerialDescriptorHolder
                // The hash is computed from the descriptor together with its own type parameters,
                // so two holders with equal descriptors but different type parameters can hash
                // differently.
                SerialDescriptorFactory.hashCodeOf(descriptor, descriptor.typeParameters)

            }

            18 -> {
               // Builds an object-kind descriptor named "kotlin.Unit" with no element descriptors;
               // the builder action receives the Unit serializer.
               buildSerialDescriptor("kotlin.Unit",
                   StructureKind.OBJECT, *arrayOf<SerialDescriptor>(), builder = BuilderAction(target as UnitSerializer, 13)
                   )
            }
            19 -> {
                val entryState = (target as NavBackStackEntry).impl
                // The attachment check comes first, so an entry that was never attached reports
                // that message even if its lifecycle is already destroyed.
                if (!entryState.savedStateRegistryAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entryState.defaultFactory.value
                // ViewModelProvider returns the instance already held in the entry's store when
                // there is one, so repeated calls get the same handle and the factory is used only
                // on the first call.
                ViewModelProvider(entryState.entry, factory).get(SavedStateViewModel::class.java).handle
            }
            20 -> {
                val fragment = target as NavHostFragment
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                // Order matters below: lifecycle and view model are bound first, then navigators
                // are added, saved state is restored, state providers are registered, and only
                // then is a graph set.
                val navController = NavController(context)
                val holder = navController.impl
                // Move the lifecycle observer from the previous owner to this fragment
                if (fragment != holder.lifecycleOwner) {
                    val previousOwner = holder.lifecycleOwner
                    val observer = holder.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    holder.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                // The view model may be replaced only while the back queue is empty; once entries
                // exist, a different view model throws instead of being swapped.
                if (holder.viewModel != CommonFunctions.getNavControllerViewModel(viewModelStore)) {
                    if (holder.backQueue.isEmpty()) {
                        holder.viewModel = CommonFunctions.getNavControllerViewModel(viewModelStore)
                    } else {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                }
                val navigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                holder.navigatorProvider.addNavigator(navigator)
                val navigatorContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                var containerId = fragment.id
                // A fragment with no view id (0 or -1) uses nav_host_fragment as the container,
                // e.g. id -1 becomes R.id.nav_host_fragment while id 42 stays 42.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment
                }

                holder.navigatorProvider.addNavigator(
                    FragmentNavigator(navigatorContext, childFragmentManager, containerId)
                )

                val registry = fragment.savedStateRegistry
                // A restored bundle is handed out only once and is null on a fresh start, so this
                // whole restore block runs only when state was saved earlier.
                val bundle = registry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    // Setting the class loader lets the parcelables read below unmarshal with the
                    // app's classes.
                    bundle.setClassLoader(context.classLoader)
                    var navigatorState: Bundle? = null
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                            ?: CommonFunctions.keyNotFound("android-support-nav:controller:navigatorState")
                    }
                    holder.navigatorStateToRestore = navigatorState
                    // Without the backStack key, backStackToRestore is set to null rather than
                    // left with any earlier value.
                    holder.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        BundleListUtils.getParcelableList(bundle, "android-support-nav:controller:backStack").toTypedArray()
                    } else {
                        null
                    }
                    holder.backStackStates.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: CommonFunctions.keyNotFound("android-support-nav:controller:backStackDestIds")
                            val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: CommonFunctions.keyNotFound("android-support-nav:controller:backStackIds")
                            var i = 0
                            // The two lists are read in parallel by index, e.g. dest ids [5, 7]
                            // with ids ["a", ""] store 5 to "a" and 7 to null; an id list shorter
                            // than the dest ids throws IndexOutOfBoundsException.
                            for (destId in backStackDestIds) {
                                // An empty id is stored as null
                                holder.backStackMap.put(destId, if (backStackIds[i] != "") backStackIds[i] else null)
                                i++
                            }
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: CommonFunctions.keyNotFound("android-support-nav:controller:backStackStates")
                        // Each listed id whose own key is present gets a deque in saved order; ids
                        // without that key are skipped and get no entry.
                        for (id in backStackStates) {
                            val stateKey = "android-support-nav:controller:backStackStates:$id"
                            if (bundle.containsKey(stateKey)) {
                                val states = BundleListUtils.getParcelableList(
                                    bundle,
                                    "android-support-nav:controller:backStackStates:$id"
                                )
                                val stateDeque = ArrayDeque<NavBackStackState>(states.size)
                                for (stateBundle in states) {
                                    stateDeque.addLast(NavBackStackState(stateBundle))
                                }
                                holder.backStackStates[id] = stateDeque
                            }
                        }
                    }
                    // When the key is missing, deepLinkHandled restores as false.
                    navController.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                }
                // The provider is registered only after the earlier consume, so the next save
                // writes controller state under the same key that was just read.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", E_2(navController, 4))
                val savedInstance = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id is copied into the fragment and then takes precedence over
                // any graph id in the arguments.
                if (savedInstance != null) {
                    fragment.c = savedInstance.getInt("android-support-nav:fragment:graphId")
                }

                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", E_2(fragment, 5))
                val graphId = fragment.c
                val navInflater = navController.navInflaterLazy
                if (graphId != 0) {
                    holder.setGraph(navInflater.value.inflate(graphId), null as Bundle?)
                } else {
                    val args = fragment.arguments
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    // When neither the restored value nor the arguments give a nonzero graph id,
                    // no graph is set and the controller is returned without one.
                    if (argsGraphId != 0) {
                        holder.setGraph(navInflater.value.inflate(argsGraphId), startDestinationArgs)
                    }
                }
               return navController
            }
            21 -> {
                val elements = target as Array<Any?>
                return kotlin.jvm.internal.x_2.f(elements)
            }
            else -> {
                // Any code not listed, including negative ones, builds a request from target, which
                // must be a String.
                NavDeepLinkRequest(target as String, null as String?, null)
            }
        }
    }
}
