package app.support2

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/**
 * The data-source factory of the player built for [context]: local files, content URIs and
 * network streams all go through the default data source ([kind] 12 names this factory among the
 * merged ones).
 */
@OptIn(UnstableApi::class)
fun b_2(context: Context, kind: Int): DataSource.Factory = DefaultDataSource.Factory(context)
