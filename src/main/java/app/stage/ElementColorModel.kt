/*
 * Holds an element color, an optional second color and an opacity, and writes them to and reads
 * them from an Android Parcel. Both directions must keep the same order: color, a presence flag
 * for toColor, its value only when present, then opacity.
 */
package app.stage

import android.os.Parcel
import android.os.Parcelable

data class ElementColorModel(
    val color: Int,
    val toColor: Int? = null,
    val opacity: Float = 1f,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(color)
            // 0 marks a missing toColor, otherwise 1 is followed by the value
            if (toColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(toColor)
            }
            writeFloat(opacity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementColorModel> = object :
            Parcelable.Creator<ElementColorModel> {
            override fun createFromParcel(source: Parcel): ElementColorModel {
                // Named arguments are evaluated in written order, so the reads follow the write
                // order; the flag read decides whether a second int is consumed.
                return ElementColorModel(
                    color = source.readInt(),
                    toColor = if (source.readInt() == 0) null else source.readInt(),
                    opacity = source.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<ElementColorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
