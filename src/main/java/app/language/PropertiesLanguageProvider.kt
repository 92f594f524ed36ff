/*
 * Gives a language backed by the properties model in the store, and falls back to the device
 * provider's language when the model's language is null. The setter always writes to the model, so
 * a stored non-null language is returned in place of the device's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.language

import com.onesignal.user.internal.properties.c_2
import com.onesignal.user.internal.properties.e_2
import com.onesignal.core.internal.language.ILanguageContext
import com.onesignal.core.internal.language.impl.LanguageProviderDevice
class PropertiesLanguageProvider(
    private val _propertiesModelStore: e_2
) : ILanguageContext {

    override var language: String
        get() {
            val model = _propertiesModelStore.model as c_2
            return model.language ?: deviceLanguageProvider.language
        }
        set(value) {
            val model = _propertiesModelStore.model as c_2
            model.language = value
        }

    private var deviceLanguageProvider: LanguageProviderDevice = LanguageProviderDevice()
}
