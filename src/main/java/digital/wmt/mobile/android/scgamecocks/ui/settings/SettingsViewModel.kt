package digital.wmt.mobile.android.scgamecocks.ui.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Parses JSON into the reified generic type T
inline fun <reified T> Gson.fromJson(json: String) = fromJson<T>(json, object : TypeToken<T>() {}.type)
