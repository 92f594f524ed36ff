/*
 * Model with a string key and a value of any type; both read as an empty string when unset.
 */
package onesignal.model

import com.onesignal.common.modeling.j_2

class StoredProperty : j_2() {

    var key: String
        get() = getStringProperty("key") { "" }
        set(value) {
            setStringProperty("key", value)
        }

    var value: Any
        get() = getAnyProperty("value") { "" }
        set(value) {
            setAnyProperty("value", value, forceChange = true)
        }
}
