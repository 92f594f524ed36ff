package m7

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The callback the AppSet service answers on: its call 1 carries a status and the app set id
 * (id, scope); the id completes [completion], a failed status fails it.
 */
class f_2(private val completion: TaskCompletionSource<Any?>) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        var statusCode = 0
        if (data.readInt() != 0) {
            statusCode = readStatusCode(data)
        }
        var id: String? = null
        if (data.readInt() != 0) {
            id = readAppSetId(data)
        }
        if (statusCode <= 0 && id != null) {
            completion.trySetResult(id)
        } else {
            completion.trySetException(IllegalStateException("AppSet ID not available: status $statusCode"))
        }
        return true
    }

    /** The status code of a SafeParcelable Status (field 1). */
    private fun readStatusCode(data: Parcel): Int = readFields(data) { field, parcel -> if (field == 1) parcel.readInt() else null } as Int? ?: 0

    /** The id of a SafeParcelable AppSetInfo (field 1, a string). */
    private fun readAppSetId(data: Parcel): String? = readFields(data) { field, parcel -> if (field == 1) parcel.readString() else null } as String?

    /** Reads a SafeParcelable's fields; [read] reads the wanted one (others are skipped). */
    private fun readFields(data: Parcel, read: (Int, Parcel) -> Any?): Any? {
        val header = data.readInt()
        if (header and 0xffff != 20293) return null
        val size = if (header and -0x10000 != -0x10000) (header shr 16) and 0xffff else data.readInt()
        val end = data.dataPosition() + size
        var result: Any? = null
        while (data.dataPosition() < end) {
            val fieldHeader = data.readInt()
            val fieldSize = if (fieldHeader and -0x10000 != -0x10000) (fieldHeader shr 16) and 0xffff else data.readInt()
            val start = data.dataPosition()
            val value = read(fieldHeader and 0xffff, data)
            if (value != null) result = value
            data.setDataPosition(start + fieldSize)
        }
        data.setDataPosition(end)
        return result
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback"
    }
}
