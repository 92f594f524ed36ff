package A7

/** R8 name of the Play services Tasks OnFailureListener. */
typealias c_2 = com.google.android.gms.tasks.OnFailureListener
