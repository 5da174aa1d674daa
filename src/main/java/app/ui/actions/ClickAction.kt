/*
 * Bundles many unrelated click and callback handlers into one function object. kind picks the
 * branch in invoke, and each branch casts target and payload to the types it expects, so an action
 * built with a mismatched kind fails with a ClassCastException when invoked. Kinds 0 to 9 return
 * Unit, kind 10 returns a descriptor, and any other kind returns a name-to-index map. Kind 2 wraps
 * another ClickAction, so actions can chain: the dialog is dismissed first and the inner action
 * runs after.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ads.ExitDialogFragment
import ads2.AdsConfig
import app.ads.dismissLoadingDialog
import app.ads.InterstitialAdManager
import app.ads.LoadingDialog
import servers.ServersAdapter
import databinding.FragmentHomeBinding
import bindings.RateUsFragmentBinding
import app.recycler.ItemChangeTask
import app.recycler.StateServerViewHolder
import app.rewarded.RewardedAdHolder
import state.AppContextHolder
import app.session.AppSession
import app.home.tasks.NoInternetToast
import app.services.ServiceNames
import app.services.ServiceNamesDescriptor
import base.BaseDialogFragment
import billing.AppFlags
import app.settings.AppSettings
import app.services.ServiceFactory
import app.data.SharedPrefs
import app.vpn2.findNavController
import app.vpn2.hide
import app.vpn2.logEvent
import app.vpn2.show
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.feedback.FeedbackFragment
import com.example.safevpn.ui.home.fragment.HomeFragment
import com.example.safevpn.ui.language.LanguageFragment
import com.example.safevpn.ui.rateUs.RateUsFragment
import com.example.safevpn.ui.recommended.fragment.RecommendedServersFragment
import com.example.safevpn.ui.states.fragment.StatesServerFragment
import json.JsonSupport
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlin.system.exitProcess

class ClickAction(val kind: Int, val target: Any?, val payload: Any?) : () -> Any? {

	/**
	 * Builds a kind 2 action. The binding argument is not stored; only the dialog and the action
	 * to run after dismissing it are kept.
	 */
	constructor(binding: RateUsFragmentBinding, dialog: AlertDialog, action: ClickAction) : this(2, dialog, action)

	/**
	 * Stores the activity as target and the fragment as payload, which is the order the
	 * fragment-driven branches cast them in.
	 */
	constructor(fragment: Fragment, activity: FragmentActivity, kind: Int) : this(kind, activity, fragment)

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val activity = target as FragmentActivity
				val networkAvailable = InterstitialAdManager.isNetworkAvailable(activity)
				val dialogFragment = payload as BaseDialogFragment
				// A rewarded ad is tried only when the device is online and the user is not
				// premium. Online premium users get no ad and no toast, while offline users of
				// either kind reach the toast in the else-if below.
				if (networkAvailable && !AppFlags.isPremium) {
					val mainActivity = activity as MainActivity
					if (InterstitialAdManager.isNetworkAvailable(mainActivity) && !AppFlags.isPremium) {
						// Events from the ad load go to RewardCallback kind 0. The inner else is
						// reached only if connectivity or the premium flag changed after the outer
						// test.
						RewardedAdHolder.loadRewardedAd(mainActivity, AdsConfig.rewardedAdUnitId, RewardCallback(mainActivity, dialogFragment))
					} else {
						if (LoadingDialog.isShowing) {
							CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch { dismissLoadingDialog() }
						}
						if (!InterstitialAdManager.isNetworkAvailable(mainActivity)) {
							// The toast coroutine is tied to the dialog fragment's lifecycle
							// scope.
							dialogFragment.lifecycleScope.launch(Dispatchers.Main, block = NoInternetToast(mainActivity, null) as suspend CoroutineScope.() -> Unit)
						}
					}
				} else if (!InterstitialAdManager.isNetworkAvailable(activity)) {
					Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
				}
				// The dialog is dismissed on every path, even while the rewarded ad is still
				// loading asynchronously.
				dialogFragment.dialog?.dismiss()
				return Unit
			}
			1 -> {
				val fragment = target as HomeFragment
				fragment.logEvent("back_press_home_screen")
				// The back press is ignored unless home is the current destination. This keeps a
				// late callback from acting on another screen.
				if (fragment.findNavController()?.currentBackStackEntry?.destination?.id == R.id.homeFragment) {
					val views = payload as FragmentHomeBinding
					// When the expanded panel is visible, back collapses it to the default layout
					// instead of offering to exit.
					if (views.expandedContent.visibility == View.VISIBLE) {
						views.defaultContent.show()
						views.expandedContent.hide()
						views.expandedHeader.hide()
						views.expandedOverlay.hide()
						views.defaultControls.show()
						views.expandedFooter.hide()
					} else {
						try {
							val activity = fragment.activity
							if (activity != null && activity is MainActivity) {
								// A new exit dialog replaces the stored one each time, and only
								// when hosted by MainActivity. Errors from showing it are logged
								// under TryCatch and swallowed; an error without a message is
								// dropped silently.
								fragment.exitDialog = ExitDialogFragment()
								fragment.exitDialog.show(activity.supportFragmentManager, "exit_fragment")
							}
						} catch (throwable: Throwable) {
							val localizedMessage = throwable.localizedMessage
							if (localizedMessage != null) {
								Log.d("TryCatch", localizedMessage)
							}
						}
					}
				}
				return Unit
			}
			2 -> {
				val dialog = target as AlertDialog
				val action = payload as ClickAction
				// The dismiss runs before the inner action, so if dismiss throws, the action is
				// skipped. Errors from either step are logged and not rethrown.
				try {
					dialog.dismiss()
					action.invoke()
				} catch (throwable: Throwable) {
					val localizedMessage = throwable.localizedMessage
					if (localizedMessage != null) {
						Log.d("TryCatch", localizedMessage)
					}
				}
				return Unit
			}
			3 -> {
				HomeFragment.showConnectSummary(target as HomeFragment, payload as String)
				return Unit
			}
			4 -> {
				val activity = target as FragmentActivity
				// The language is saved before any navigation, so it is already persisted when the
				// process exits below.
				SharedPrefs(activity).saveLanguage(activity, AppSettings.accountName)
				val onboarding = AppContextHolder.isOnboarding()
				val fragment = payload as LanguageFragment
				// During onboarding, all activities finish and the process exits with status 1. Otherwise
				// the language screen is popped only if it is current.
				if (onboarding) {
					fragment.activity?.finishAffinity()
					exitProcess(1)
				} else {
					if (fragment.findNavController()?.currentBackStackEntry?.destination?.id == R.id.languageFragment) {
						fragment.findNavController()?.popBackStack()
					}
				}
				return Unit
			}
			5 -> {
				val fragment = payload as RateUsFragment
				// A rating of 1 or more opens the store listing. A lower rating, such as 0, opens
				// the feedback dialog instead, and only that path casts target to MainActivity.
				if (fragment.rating >= 1) {
					val uri: Uri = Uri.parse("market://details?id=${fragment.activity?.packageName}")
					val intent = Intent(Intent.ACTION_VIEW, uri)
					try {
						fragment.startActivity(intent)
					} catch (e: ActivityNotFoundException) {
						// If no app handles the market scheme, the same listing is opened as a web
						// page.
						val webUri = Uri.parse("http://play.google.com/store/apps/details?id=${fragment.activity?.packageName}")
						val webIntent = Intent(Intent.ACTION_VIEW, webUri)
						fragment.startActivity(webIntent)
					}
				} else {
					val activity = target as MainActivity
					FeedbackFragment().show(activity.supportFragmentManager, "feedback_fragment")
				}
				// The rate dialog is dismissed on both paths, after the next screen has been
				// started.
				fragment.dismiss()
				return Unit
			}
			6 -> {
				val adapter = target as ServersAdapter
				val holder = payload as StateServerViewHolder
				// The listener sees the clicked position before selectedPosition changes. The old
				// position goes to the posted task so both rows can refresh. A row being rebound
				// has no position, and its click is dropped.
				if (holder.adapterPosition == RecyclerView.NO_POSITION) return Unit
				adapter.listener.onItemClick(holder.adapterPosition, adapter.items[holder.adapterPosition])
				// Example: with row 2 selected, a click on row 5 calls the listener with 5, sets
				// selectedPosition to 5, and posts a task holding 2.
				val previousPosition = adapter.selectedPosition
				adapter.selectedPosition = holder.adapterPosition
				holder.itemView.post(ItemChangeTask(adapter, previousPosition, 1))
				return Unit
			}
			7 -> {
				val fragment = payload as RecommendedServersFragment
				// With no selected server, only a message is shown. With one, its id goes into the
				// bundle under server_id, and come_from records the route.
				if (fragment.selectedServerId != null) {
					val bundle = Bundle()
					bundle.putString("come_from", "connect_server")
					fragment.selectedServerId?.let {
						bundle.putInt("server_id", it)
					}
					// The branch acts only while the recommended list is the current destination,
					// so a second click after navigating does nothing. When a session is already
					// connected, ServiceFactory(11) is passed to onItemSelected instead of
					// navigating.
					if (fragment.findNavController()?.currentBackStackEntry?.destination?.id == R.id.fragment_recommended_servers) {
						if (AppSession.getInstance().isConnected) {
							fragment.onItemSelected(ServiceFactory(11))
						} else {
							fragment.findNavController()?.navigate(R.id.fragment_web, bundle, null)
						}
					}
				} else {
					val activity = target as MainActivity
					fragment.showMessage(activity.resources.getString(R.string.no_server_selected))
				}
				return Unit
			}
			8 -> {
				val adapter = target as ServersAdapter
				val holder = payload as StateServerViewHolder
				// This branch repeats the kind 6 steps exactly, including dropping clicks on rows
				// that have no position.
				if (holder.adapterPosition == RecyclerView.NO_POSITION) return Unit
				adapter.listener.onItemClick(holder.adapterPosition, adapter.items[holder.adapterPosition])
				val previousPosition = adapter.selectedPosition
				adapter.selectedPosition = holder.adapterPosition
				holder.itemView.post(ItemChangeTask(adapter, previousPosition, 1))
				return Unit
			}
			9 -> {
				val fragment = payload as StatesServerFragment
				if (fragment.selectedServerId != null) {
					val bundle = Bundle()
					bundle.putString("come_from", "connect_server")
					fragment.selectedServerId?.let {
						bundle.putInt("server_id", it)
					}
					// Follows the same flow as kind 7, but it is guarded by the server config
					// destination and passes ServiceFactory(14).
					if (fragment.findNavController()?.currentBackStackEntry?.destination?.id == R.id.serverConfigFragment) {
						if (AppSession.getInstance().isConnected) {
							fragment.onItemSelected(ServiceFactory(14))
						} else {
							fragment.findNavController()?.navigate(R.id.fragment_web, bundle, null)
						}
					}
				} else {
					val activity = target as MainActivity
					fragment.showMessage(activity.resources.getString(R.string.no_server_selected))
				}
				return Unit
			}
			10 -> {
				val serializer = target as ServiceNames
				val values = serializer.values
				// The descriptor is named by payload and sized to the number of values. Each
				// value's name is then added as an element, in the order of values, with false as
				// the flag.
				val descriptor = ServiceNamesDescriptor(payload as String, values.size)
				for (value in values) {
					descriptor.addElement(value.name, false)
				}
				return descriptor
			}
			else -> {
				// Maps each alternative name from the JsonNames annotations to the index of the
				// element that declares it. The elements' own names are not added.
				val map = mutableMapOf<String, Int>()
				val json = payload as Json
				val descriptor = target as SerialDescriptor
				JsonSupport.validateNames(descriptor, json)
				for (c in 0 until descriptor.elementsCount) {
					// An element with more than one JsonNames annotation yields null here and
					// contributes no names.
					val suggestedNames = descriptor
						.getElementAnnotations(c)
						.filterIsInstance<JsonNames>()
						.singleOrNull()
						?.names
					suggestedNames?.forEach { name ->
						val id = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
						// A name already claimed throws, whether the earlier claim came from
						// another element or from the same one. For example, if elements 0 and 2
						// both list x, the exception is thrown at element 2.
						if (map.containsKey(name)) {
							throw SerializationException(
								"The suggested name '$name' for $id ${descriptor.getElementName(c)} is already one of the names for $id ${descriptor.getElementName(
									map.getValue(name)
								)} in $descriptor"
							)
						}
						map[name] = c
					}
				}
				// An empty result is replaced by emptyMap, so callers get the shared empty
				// instance rather than the mutable map.
				return if (map.isEmpty()) {
					emptyMap<String, Int>()
				} else {
					map
				}
			}
		}
	}
}
