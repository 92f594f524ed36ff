package wf

/** R8 name of retrofit2.HttpException. */
typealias n_2 = retrofit2.HttpException
