package googlecontext

import android.content.Context

/** The application context as the Google services binding of the graph holds it. */
class GoogleContextImpl(val context: Context)
