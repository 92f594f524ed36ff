package wf

/** R8 name of retrofit2.Call, used raw. */
typealias c_2 = retrofit2.Call<Any?>
