// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): the grid of GIF results. It loads
// the content's first page off the main thread (see GPHContent/GPHCore), shows each result in a
// GifView and hands a tapped one to onMediaSelected (and to the recents).
package com.giphy.sdk.ui.universallist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GifView
import java.util.concurrent.Executors

open class SmartGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    /** Told the media the user tapped. */
    var onMediaSelected: ((Media) -> Unit)? = null

    /** Told a failed load (the server could not be reached or answered an error). */
    var onLoadFailed: ((Throwable) -> Unit)? = null

    /** What the grid shows now; null until updateGridResults. */
    var content: GPHContent? = null
        private set

    private val results = ArrayList<Media>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var generation = 0

    init {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        adapter = GifAdapter()
    }

    /** Shows [content]: the old results go at once, the new ones when they have loaded. */
    fun updateGridResults(content: GPHContent) {
        this.content = content
        val request = ++generation
        results.clear()
        adapter?.notifyDataSetChanged()
        loader.execute {
            try {
                val page = content.load(0, PAGE_SIZE)
                mainHandler.post {
                    // A newer request replaced this one meanwhile: its results win.
                    if (request == generation) {
                        results.clear()
                        results.addAll(page)
                        adapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                Log.w("SmartGridRecyclerView", "GIF load failed", e)
                mainHandler.post { if (request == generation) onLoadFailed?.invoke(e) }
            }
        }
    }

    private inner class GifAdapter : Adapter<GifHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifHolder {
            val view = GifView(parent.context)
            val size = parent.width / SPAN_COUNT
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, if (size > 0) size else LayoutParams.WRAP_CONTENT)
            return GifHolder(view)
        }

        override fun onBindViewHolder(holder: GifHolder, position: Int) {
            val media = results[position]
            holder.view.setMedia(media)
            holder.view.setOnClickListener {
                GPHContent.addRecent(media)
                onMediaSelected?.invoke(media)
            }
        }

        override fun getItemCount(): Int = results.size
    }

    private class GifHolder(val view: GifView) : ViewHolder(view)

    private companion object {
        const val SPAN_COUNT = 3
        const val PAGE_SIZE = 50
        val loader = Executors.newSingleThreadExecutor()
    }
}
