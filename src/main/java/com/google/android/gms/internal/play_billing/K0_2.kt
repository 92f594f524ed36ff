package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

/** The client side of the Play Store billing service, sending its calls through [remote]. */
class K0_2(private val remote: IBinder) {

    /** A request parcel that starts with the service's interface token. */
    fun B(): Parcel {
        val request = Parcel.obtain()
        request.writeInterfaceToken(DESCRIPTOR)
        return request
    }

    /**
     * Sends [request] as call [code] and returns the reply (the caller recycles it); the request
     * is recycled here.
     */
    fun C(request: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, request, reply, 0)
            reply.readException()
            return reply
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            request.recycle()
        }
    }

    /**
     * isBillingSupportedExtraParams: whether billing API [apiVersion] supports [type] for
     * [packageName] with [extraParams]; 0 means supported.
     */
    fun A(apiVersion: Int, packageName: String?, type: String?, extraParams: Bundle?): Int {
        val request = B()
        request.writeInt(apiVersion)
        request.writeString(packageName)
        request.writeString(type)
        if (extraParams != null) {
            request.writeInt(1)
            extraParams.writeToParcel(request, 0)
        } else {
            request.writeInt(0)
        }
        val reply = C(request, 10)
        try {
            return reply.readInt()
        } finally {
            reply.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
    }
}
