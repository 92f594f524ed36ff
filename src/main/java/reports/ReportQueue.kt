package reports

import com.google.android.datatransport.runtime.TransportContext

/**
 * The queue of crash reports waiting to be sent (Crashlytics' ReportQueue); [transport] is where
 * they go.
 */
class ReportQueue(val transport: Transport) {
    /** A data transport channel: the backend and settings ([context]) its events are sent with. */
    class Transport(val context: TransportContext)
}
