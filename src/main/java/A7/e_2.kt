package A7

/** R8 name of the Play services Tasks OnCanceledListener. */
typealias e_2 = com.google.android.gms.tasks.OnCanceledListener
