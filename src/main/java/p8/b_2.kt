package p8

/** R8 name of Firebase's executor qualifier annotation @UiThread. */
typealias b_2 = com.google.firebase.annotations.concurrent.UiThread
