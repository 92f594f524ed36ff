/*
 * Runs one of two jobs chosen by kind, with target cast to match. Kind 0 takes the service from
 * Z8.n_2's a(), applies settings from ConfigSettingsTask kind 1, then reads the
 * remote_config_defaults XML resource into a string map, wraps it in a JSONObject and hands it to
 * service.f.d. The service is returned even when parsing or JSON building fails. Any other kind
 * copies a view model's items into an ImageListState.
 */
package app.remoteconfig2

import android.content.res.XmlResourceParser
import android.util.Log
import app.di.ContentStore
import app.images.ImageListState
import com.garlero.sidebyside.R
import com.ixnerex.commonandroid.FetchImagesViewModel
import app.concurrency.g_2
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import r8.h_2

class ConfigFetchTask(val target: Any, val kind: Int) : De.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val remoteConfig = target as ContentStore
                val service = (g_2.c().b(Z8.n_2::class.java) as Z8.n_2).a()
                // Kind 1 stores a minimum fetch interval of 31200 in configSettings.b, and both a
                // and b are then copied into the u_2 config before the defaults action is queued.
                val configSettingsTask = ConfigSettingsTask(remoteConfig, 1)
                val configSettings = Z8.j_2()
                configSettingsTask.invoke(configSettings)
                val config = I2.u_2()
                config.a = configSettings.a
                config.b = configSettings.b
                val defaultsAction = Z8.b_2(service, 0, config)
                c4.e_2.u(service.c, defaultsAction)

                val context = service.a
                // These three values carry over from one parser event to the next: the xml.text
                // branch fills key or value according to the last tag name seen, and an event of
                // type 3 named "entry" commits the pair.
                val defaultsFromXml = HashMap<String, String>()
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                var xml: XmlResourceParser? = null
                try {
                    val xmlResources = context.resources
                    if (xmlResources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        xml = xmlResources.getXml(R.xml.remote_config_defaults)
                        var eventType = xml.eventType
                        while (eventType != 1) {
                            if (eventType == 2) {
                                tagName = xml.name
                            } else if (eventType == 3) {
                                if (xml.name == "entry") {
                                    // An entry that lacks a key or a value is logged and dropped,
                                    // and a repeated key overwrites the earlier one. Resetting key
                                    // and value either way keeps one entry's fields out of the
                                    // next, so <entry><key>a</key></entry> adds nothing.
                                    if (key != null && value != null) {
                                        defaultsFromXml[key] = value
                                    } else {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag."
                                        )
                                    }
                                    key = null
                                    value = null
                                }
                                // With tagName cleared, the xml.text branch ignores events until
                                // the next event of type 2 sets a name again.
                                tagName = null
                            } else if (eventType == 4 && tagName != null) {
                                // The hash check only narrows the choice and the exact string
                                // comparison decides it. Only "key" (index 0) or "value" (index 1)
                                // is stored, and any other tag name that reaches this branch logs
                                // a warning.
                                val hashCode = tagName.hashCode()
                                val tagIndex: Int
                                if (hashCode != 106079) {
                                    tagIndex = if (hashCode == 111972721 && tagName == "value") 1 else -1
                                } else {
                                    tagIndex = if (tagName == "key") 0 else -1
                                }
                                if (tagIndex != 0) {
                                    if (tagIndex != 1) {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    } else {
                                        value = xml.text
                                    }
                                } else {
                                    key = xml.text
                                }
                            }
                            eventType = xml.next()
                        }
                    }
                } catch (e: XmlPullParserException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                } catch (e2: IOException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2)
                } finally {
                    xml?.close()
                }

                val valuesAction: a9.d_2
                try {
                    val builder = a9.d_2.c()
                    builder.b = JSONObject(defaultsFromXml)
                    valuesAction = builder.a()
                } catch (e3: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e3)
                    c4.e_2.C(null)
                    return service
                }

                service.f.d(valuesAction).onSuccessTask(h_2.INSTANCE, Q3.n_2(9))
                return service
            }
            else -> {
                val viewModel = target as FetchImagesViewModel
                val allItems = ArrayList<Any?>()
                // Items are copied under viewModel.lock, so the ImageListState holds its own list
                // that later adds or removals in viewModel.items do not reach.
                synchronized(viewModel.lock) {
                    allItems.addAll(viewModel.items)
                }
                return ImageListState(allItems)
            }
        }
    }
}
