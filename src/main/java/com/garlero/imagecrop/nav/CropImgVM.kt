/*
 * Keeps a crop rectangle and an image matrix in a view model, so both survive configuration
 * changes.
 */
package com.garlero.imagecrop.nav

import android.graphics.Matrix
import android.graphics.RectF
import androidx.lifecycle.ViewModel

class CropImgVM : ViewModel(){
    val cropRect = RectF()
    val imageMatrix = Matrix()
}
