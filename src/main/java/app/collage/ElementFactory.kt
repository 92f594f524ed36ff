/*
 * Rebuilds a CollageElement from stored data: one CollageNodeDrawer per stored parameter set, the
 * basic data, and the background colour as its style. It then decodes the Base64 node config into
 * a parcel and reads a Bundle into restoredState. Also holds RefreshSegment constants, of which
 * applyLayout uses the first two for its toggle layout.
 */
package app.collage

import android.os.Parcel
import android.util.Base64
import android.util.Log
import app.compose.util.AppUtils
import app.ui.graphics.RefreshSegment
import collage.CollageNodeDrawer
import resource.FileLoadListener

object ElementFactory {
    @JvmField
    val segmentFirst = RefreshSegment(16)

    @JvmField
    val segmentSecond = RefreshSegment(17)

    @JvmField
    val segmentThird = RefreshSegment(18)

    fun fromData(data: CollageElement2, loader: FileLoadListener): CollageElement {
        val newDrawers: ArrayList<CollageNodeDrawer> = ArrayList()
        // A null drawer list gives an element with no drawers.
        data.drawers?.let { drawers ->
            for (drawer in drawers) {
                newDrawers.add(CollageNodeDrawer(loader, 0).also { newDrawer -> newDrawer.applyParams(drawer) })
            }
        }
        val element = CollageElement(loader, newDrawers).also { element -> element.applyData(data.basic) }
        element.updateBounds()
        element.applyStyle(AppUtils.toColorModel(data.backgroundColor))

        val config = data.nodeConfig
        Log.d("bbbb", "readFrom: $config")

        // The node config holds a Base64-encoded parcelled Bundle
        val parcel = Parcel.obtain()
        try {
            val parcelable = Base64.decode(config, Base64.NO_WRAP)

            parcel.unmarshall(parcelable, 0, parcelable.size)
            // unmarshall leaves the read position at the end, so it is rewound before reading.
            parcel.setDataPosition(0)
            // A null Bundle leaves restoredState unset.
            parcel.readBundle()?.let { element.restoredState = it }
        } finally {
            parcel.recycle()
        }

        return element
    }
}
