package m7

import android.os.IBinder

/** The AppSet service of Play services; [e] is its remote binder. */
class c_2(@JvmField val e: IBinder)
