/*
 * Packs three different parameterless callbacks into one class. branch picks which body runs, and
 * firstArg, intArg and secondArg hold that body's captured values, which are cast back to the
 * types it expects.
 */
package app.scroll

import app.descriptors.ElementDescriptor
import app.descriptors.ObjectKind
import app.functions.NoArgAction
import app.runtime.StateDelegate
import app.serial.EnumTypeDescriptor
import app.ui.compose.LambdaDispatcher
import androidx.compose.ui.unit.Dp
import app.units.ScreenDensity
import app.units.pxToDp
import app.descriptors.elementNames
import com.garlero.staticsticker.StickerVM
import kotlinx.serialization.descriptors.SerialDescriptor

class StickerLambda : NoArgAction {
    @JvmField
    val branch: Int
    @JvmField
    val intArg: Int
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?

    constructor(size: Int, prefix: String, descriptor: EnumTypeDescriptor) {
        // This constructor always selects the descriptor-building body.
        branch = 1
        intArg = size
        firstArg = prefix
        secondArg = descriptor
    }

    constructor(firstArg: Any?, intArg: Int, secondArg: Any?, branch: Int) {
        this.branch = branch
        this.firstArg = firstArg
        this.intArg = intArg
        this.secondArg = secondArg
    }

    // branch selects which captured lambda body runs
    override fun invoke(): Any? =
        when (branch) {
            // Adds intArg pixels to the scroller's current offset and converts the sum through the
            // density, so each call reads the live offset.
            0 -> {
                val density = firstArg as ScreenDensity
                val connection = secondArg as FlingOffsetScroller
                val dp = density.pxToDp(connection.offsetState.intValue + intArg)
                Dp(dp)
            }

            1 -> {
                val prefix = firstArg as String
                val descriptor: SerialDescriptor = secondArg as EnumTypeDescriptor

                val n = intArg

                // Builds intArg entries by index, each named prefix, a dot and the element name,
                // for example "Color.RED". intArg must not exceed the descriptor's element count.
                val descriptors = arrayOfNulls<ElementDescriptor>(n)
                for (index in 0 until n) {
                    descriptors[index] = com.bumptech.glide.e_2.m(
                        prefix + "." + descriptor.elementNames[index],
                        ObjectKind.INSTANCE,
                        arrayOf<ElementDescriptor>(),
                        LambdaDispatcher(26),
                    )
                }
                descriptors
            }

            else -> {
                val stickerVM = firstArg as StickerVM
                val mutableState = secondArg as StateDelegate<*>
                // The stored boolean is negated, so each call passes the opposite of the current
                // state along with the sort index intArg.
                val bookmarkUuid = !(mutableState.value as Boolean)
                stickerVM.setSortOrder(intArg, bookmarkUuid)
                Unit
            }
        }
}
