@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y6

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.github.skydoves.colorpicker.compose.ColorPickerController

/** R8 name of the color picker's controller (skydoves colorpicker-compose). */
typealias l_2 = ColorPickerController

/** selectedColor */
val ColorPickerController.f: State<Color>
    get() = selectedColor

/** The palette bitmap. */
val ColorPickerController.a: ImageBitmap?
    get() = paletteBitmap.value

/** The wheel bitmap. */
var ColorPickerController.b: ImageBitmap?
    get() = wheelBitmap
    set(value) {
        wheelBitmap = value
    }

/** releaseBitmap(): recycles the palette and wheel bitmaps and forgets them. */
fun ColorPickerController.release() = releaseBitmap()
