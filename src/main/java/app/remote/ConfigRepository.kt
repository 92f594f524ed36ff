package app.remote

import app.di.ContentStore
import com.google.android.gms.tasks.Task

/** The repository of the remote config values (see app.di.ContentStore). */
typealias ConfigRepository = ContentStore

/** The remote config service the repository reads. */
fun ContentStore.getConfig(): Z8.d_2 = client()

/** fetchAndActivate: fetches the config and makes it the one in force; true when values changed. */
fun Z8.d_2.fetch(): Task<Boolean> = a()
