/*
 * Rebuilds a parcelled object for the kind number fixed at construction. Only kind 6 is handled:
 * it reads an IntentSender, then an optional Intent, then two ints, in that order. Any other kind
 * makes both createFromParcel and newArray throw IllegalStateException.
 */
package com.google.android.material.datepicker

import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.intent.IntentSenderRequest

/**
 * The Parcelable.Creator that R8 shared among several parcelable classes, chosen by [kind].
 * Kind 6 reads an IntentSenderRequest in the order its writeToParcel writes it.
 */
class a_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        6 -> {
            val loader = IntentSenderRequest::class.java.classLoader
            // On API 33 and up, the class-checked readParcelable overload is used. Below that, the
            // untyped overload is used, which is why DEPRECATION is suppressed.
            val sender: IntentSender = if (Build.VERSION.SDK_INT >= 33) {
                // The sender must be present: if it reads as null, !! throws NullPointerException.
                // The Intent that follows may be null.
                source.readParcelable(loader, IntentSender::class.java)!!
            } else {
                source.readParcelable<IntentSender>(loader)!!
            }
            val intent: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                source.readParcelable(loader, Intent::class.java)
            } else {
                source.readParcelable(loader)
            }
            // Arguments are evaluated left to right, so the first readInt fills the third
            // constructor parameter and the second fills the fourth.
            IntentSenderRequest(sender, intent, source.readInt(), source.readInt()) as T
        }
        else -> throw IllegalStateException("No parcelable of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        6 -> arrayOfNulls<IntentSenderRequest>(size) as Array<T>
        else -> throw IllegalStateException("No parcelable of kind $kind")
    }
}
