/*
 * Packs one deferred call into a no-argument function. The constructor stores a receiver, an
 * argument and a wrapperId, and invoke() picks a behavior by that id, casting the two stored
 * values to the types it needs. Most ids pass the argument to a stored callback. Ids 1, 4 and 6
 * change view-model or list state, and every other id runs an okhttp3 HTTP/2 reader loop and then
 * reports an outcome to the connection. A value of the wrong type for its id fails with
 * ClassCastException only when invoke() runs, not at construction.
 */
package app.ui.compose

import app.render2.RenderAction
import jf.b
import jf.c
import android.net.Uri
import app.collage.CollageElement
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.media.download.MediaSource
import editor.EditorLayoutStyle
import app.gallery.PhotoModel
import app.logo.LogoItem
import app.media2.DataItemWrapper
import app.media2.MediaDataList
import app.model.ColorPalette
import app.photopicker.MediaItemWrapper
import app.photopicker.SelectedPhotoList
import app.project.ProjectRef
import java.io.IOException
import Qe.m

class DeferredAction : () -> Unit {
    // What invoke() does, by wrapperId (receiver, argument):
    // 0: (ColorPalette) -> Unit, ColorPalette
    // 1: OddyEditorVM, EditorLayoutStyle
    // 2: (ProjectRef) -> Unit, ProjectRef
    // 3: (Uri?, Boolean?) -> Unit, PhotoModel
    // 4: MediaDataList, DataItemWrapper
    // 5: (LogoItem) -> Unit, LogoItem
    // 6: SelectedPhotoList, MediaItemWrapper
    // 7: (MediaSource) -> Unit, MediaSource
    // 8: jf.u_2 reader, jf.q_2 connection
    @JvmField
    val wrapperId: Int

    /**
     * For ids 0, 2, 3, 5 and 7 this must be a function, which is called directly; for the other
     * ids it is the object being read or changed.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, wrapperId: Int, argument: Any?) {
        this.wrapperId = wrapperId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Always yields id 8. The connection is stored as the argument and the reader as the receiver,
     * the reverse of the parameter order, to match the casts in the else branch.
     */
    constructor(connection: okhttp3.internal.http2.Http2Connection, reader: okhttp3.internal.http2.Http2Reader) {
        this.wrapperId = 8
        this.argument = connection
        this.receiver = reader
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit = when (wrapperId) {
        0 -> (receiver as (ColorPalette) -> Unit)(argument as ColorPalette)
        1 -> {
            val vm = receiver as OddyEditorVM
            val layoutStyle = argument as EditorLayoutStyle

            // If a collage element exists, it gets a fresh endHandler before the style changes.
            // When the state is null, this step is skipped and the style is still applied.
            val element = vm.collageState.value
            if (element != null) {
                element.endHandler = RenderAction(element, 3)
            }

            // Stores the style and applies its layout to the collage.
            vm.selectLayoutStyle(layoutStyle)
            Unit
        }
        2 -> (receiver as (ProjectRef) -> Unit)(argument as ProjectRef)
        3 -> {
            // Only fullUri and isVideo reach the callback, read at invoke time rather than when
            // the action was built.
            val photo = argument as PhotoModel
            (receiver as (Uri?, Boolean?) -> Unit)(photo.fullUri, photo.isVideo)
        }
        4 -> {
            // Drops the entry with this uri and appends an empty one
            val item = argument as DataItemWrapper
            val list = receiver as MediaDataList
            val uri = item.uri
            val current = list.items
            // index stays -1 unless some entry's uri equals the given one, and only the first
            // match is used.
            var index = -1
            run {
                val it = current.listIterator()
                while (it.hasNext()) {
                    val i = it.nextIndex()
                    if ((it.next() as DataItemWrapper).uri == uri) {
                        index = i
                        break
                    }
                }
            }
            // Removing and then appending keeps the size fixed. For example, [a, b, c] with b's
            // uri becomes [a, c, empty]; with no match the list is left unchanged.
            if (index != -1) {
                current.removeAt(index)
                current.add(DataItemWrapper(Uri.EMPTY, false))
            }
            Unit
        }
        5 -> (receiver as (LogoItem) -> Unit)(argument as LogoItem)
        6 -> {
            // Drops the entry with this key and appends an empty one
            val item = argument as MediaItemWrapper
            val list = receiver as SelectedPhotoList
            val key = item.key
            val current = list.items
            var index = -1
            run {
                val it = current.listIterator()
                while (it.hasNext()) {
                    val i = it.nextIndex()
                    if ((it.next() as MediaItemWrapper).key == key) {
                        index = i
                        break
                    }
                }
            }
            // Works like id 4, but matches on key and fills with a default MediaItemWrapper.
            if (index != -1) {
                current.removeAt(index)
                current.add(MediaItemWrapper())
            }
            Unit
        }
        7 -> (receiver as (MediaSource) -> Unit)(argument as MediaSource)
        else -> {
            val connection = argument as okhttp3.internal.http2.Http2Connection
            val reader = receiver as okhttp3.internal.http2.Http2Reader
            // Both codes start as INTERNAL_ERROR, so a throwable other than IOException reaches
            // finally with these values.
            var errorCode = okhttp3.internal.http2.ErrorCode.INTERNAL_ERROR
            var streamErrorCode = okhttp3.internal.http2.ErrorCode.INTERNAL_ERROR
            var exception: IOException? = null
            try {
                reader.c(this)
                while (reader.b(false, this)) { }
                // Reached only when the loop ends by returning false without throwing.
                errorCode = okhttp3.internal.http2.ErrorCode.NO_ERROR
                streamErrorCode = okhttp3.internal.http2.ErrorCode.CANCEL
            } catch (e: IOException) {
                // An IOException maps both codes to PROTOCOL_ERROR and is kept so finally can pass
                // it on.
                errorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
                streamErrorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
                exception = e
            } finally {
                // Runs on every exit. An exception that is not an IOException still propagates
                // after both calls finish.
                connection.b(errorCode, streamErrorCode, exception)
                df.b_2.d(reader)
            }
            Unit
        }
    }
}
