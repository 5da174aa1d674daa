package app.language

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings.AppSettings

/**
 * The app's languages with their flags, and the one in use (the saved one, else English).
 */
class SettingsViewModel : ViewModel() {

    /** The language list and the selected language. */
    val languages = MutableLiveData<Pair<List<LanguagesModel>, LanguagesModel>>()

    fun loadResources(activity: Activity) {
        // No saved language means "en".
        val saved = activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("language", null) ?: "en"
        // !! throws if a flag drawable cannot be loaded.
        val list = AppSettings.languages.map { LanguagesModel(it.name, it.id, ContextCompat.getDrawable(activity, it.flag)!!) }
        // A saved code missing from the list also falls back to English; first throws if the list
        // has no "en". postValue lets this run off the main thread.
        languages.postValue(list to (list.firstOrNull { it.code == saved } ?: list.first { it.code == "en" }))
    }
}
