/*
 * Carries an IntentSender, an optional Intent and two ints across a Parcel, with a shared CREATOR
 * rebuilding it.
 */
package app.intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val intentSender: IntentSender,
    val intent: Intent?,
    val flagsValues: Int,
    val flags: Int

) : Parcelable {

    /**
     * Zero reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        // Sender, intent, then the two ints: the reading side must follow this order.
        dest.writeParcelable(intentSender, parcelFlags)
        dest.writeParcelable(intent, parcelFlags)
        dest.writeInt(flagsValues)
        dest.writeInt(flags)
    }

    companion object {
        // Shared creator implementation, selected by its index.
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = 
            com.google.android.material.datepicker.a_2(6)
    }
}
