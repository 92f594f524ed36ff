package p8

/** R8 name of Firebase's executor qualifier annotation @Lightweight. */
typealias c_2 = com.google.firebase.annotations.concurrent.Lightweight
