package p8

/** R8 name of Firebase's executor qualifier annotation @Blocking. */
typealias d_2 = com.google.firebase.annotations.concurrent.Blocking
