package common

/** The app's process-wide service object (one instance, created on first use). */
class AppService private constructor() {
    companion object {
        @Volatile
        private var instance: AppService? = null

        @JvmStatic
        fun getInstance(): AppService = instance ?: synchronized(this) { instance ?: AppService().also { instance = it } }
    }
}
