// Stand-in for Firebase Remote Config (not served): ConfigContainer, one set of key/value configs.
package a9

import org.json.JSONObject

class d_2(@JvmField val configs: JSONObject, @JvmField val fetchTime: Long) {

    /** The builder: `b` holds the configs, `a()` builds. */
    class Builder {
        @JvmField
        var b: JSONObject = JSONObject()

        fun a(): d_2 = d_2(JSONObject(b.toString()), System.currentTimeMillis())
    }

    companion object {
        @JvmStatic
        fun c(): Builder = Builder()
    }
}
