/*
 * Gson-mapped record of a drawer's matrix values, image path and optional id.
 */
package collage

import com.google.gson.annotations.SerializedName

data class ImageDrawerSerializable(
        @SerializedName("matrix")
    val matrix:FloatArray, @SerializedName("imgPath")
    val imgPath:String?, @SerializedName("id")
    val id:Int?)
