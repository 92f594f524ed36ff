package p8

/** R8 name of Firebase's executor qualifier annotation @Background. */
typealias a_2 = com.google.firebase.annotations.concurrent.Background
