/*
 * One invoke dispatches on kind to read or write a single shared state holder. Many kinds store a
 * fixed value (1, -1, a boolean, or a FontStyle2, Paint.Align or StyleCategory constant) and
 * return Unit. The rest cast the held value and derive a result, such as a favourite flag, a width
 * scale, an alignment index or a typeface. Apart from kind 23's safe cast, a held value of the
 * wrong type makes the cast throw.
 */
package app.sticker.ui

import Y.S
import Y.Z_2
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import fonts.FontItem
import resource.ElementClipConfig
import app.stagelabel.StagePathLabel
import app.sticker.StickerCategoryEntity
import app.ui.text.defaultWidth
import styledtext.StyledTextState
import textedit.ui.FontStyle2
import textedit.ui.StyleCategory
import Y0.a
import Y0.g

// One class backs many small state lambdas; kind selects which one
class StickerStateLambda(
    private val state: Z_2<Any?>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            state.value = 1
            Unit
        }

        1 -> {
            // A null entity reads as not favourite, so the result is false instead of an error.
            val value = state.value as StickerCategoryEntity?
            value?.isFavourite ?: false
        }

        2 -> {
            state.value = -1
            Unit
        }

        3 -> {
            state.value = false
            Unit
        }

        4 -> {
            state.value = true
            Unit
        }

        5 -> {
            // The category passed on is CALLIGRAPHY for a calligraphic font and ART otherwise.
            val fontStyle = state.value as FontItem
            Y.d_2.N(
                if (fontStyle.isCalligraphy) FontStyle2.CALLIGRAPHY else FontStyle2.ART,
                S.D
            )
        }

        6 -> {
            state.value = FontStyle2.ART
            Unit
        }

        7 -> {
            state.value = FontStyle2.CALLIGRAPHY
            Unit
        }

        8 -> {
            state.value = FontStyle2.STARRED
            Unit
        }

        9 -> {
            state.value = FontStyle2.CUSTOM_FONTS
            Unit
        }

        10 -> {
            state.value = Paint.Align.CENTER
            Unit
        }

        11 -> {
            state.value = Paint.Align.RIGHT
            Unit
        }

        12 -> {
            state.value = Paint.Align.LEFT
            Unit
        }

        13 -> {
            state.value = StyleCategory.COLORS
            Unit
        }

        14 -> {
            state.value = StyleCategory.STROKE
            Unit
        }

        15 -> {
            state.value = StyleCategory.CANVAS
            Unit
        }

        16 -> {
            state.value = StyleCategory.BORDER
            Unit
        }

        17 -> {
            state.value = StyleCategory.SHADOW
            Unit
        }

        18 -> {
            state.value = StyleCategory.SPACING
            Unit
        }

        19 -> {
            // Scale of the available width against a 1080 px wide layout
            val width = (state.value as Number).toInt()
            val displayMetrics = Resources.getSystem().displayMetrics
            // At density 1 the paddings stay 32 and 48, so a width of 1080 gives (1080 - 32) /
            // (1080 - 48 - 45) * 0.98, about 1.04. At density 3 they become 96 and 144, and the
            // scale is about 1.08.
            val padding32 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, displayMetrics)
            val padding48 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, displayMetrics)
            (width - padding32) / (1080 - padding48 - 45) * 0.98f
        }

        20 -> {
            // The when covers all three Paint.Align values, so LEFT, RIGHT and CENTER map to 1, 2
            // and 3 before d1.i receives the index.
            val alignmentIndex = when (state.value as Paint.Align) {
                Paint.Align.LEFT -> 1
                Paint.Align.RIGHT -> 2
                Paint.Align.CENTER -> 3
            }
            d1.i(alignmentIndex)
        }

        21 -> {
            val typefacePath = state.value as String
            // An empty path skips file loading. If createFromFile throws, the error is printed and
            // Typeface.DEFAULT is returned.
            if (typefacePath.length > 0) {
                try {
                    Typeface.createFromFile(typefacePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Typeface.DEFAULT
                }
            } else {
                Typeface.DEFAULT
            }
        }

        22 -> {
            val typefacePath = state.value as String
            // Uses the same path rules as kind 21, but the loaded typeface goes through S4.h_2 and
            // X0.B_2, and the fallback is X0.n_2.g.
            if (typefacePath.length > 0) {
                try {
                    X0.B_2(S4.h_2(Typeface.createFromFile(typefacePath), 9))
                } catch (e: Exception) {
                    e.printStackTrace()
                    X0.n_2.g
                }
            } else {
                X0.n_2.g
            }
        }

        23 -> {
            // The safe cast yields null for any value that is not a StagePathLabel instead of
            // throwing.
            state.value as? StagePathLabel
        }

        // The result is never narrower than defaultWidth.
        24 -> {
            (state.value as f1.e_2).coerceAtLeast(f1.e_2(defaultWidth))
        }

        25 -> {
            state.value as String?
        }

        26 -> {
            // A null state fails here, unlike kinds 25 and 27 and the default branch, whose
            // nullable casts let null through.
            state.value as Boolean
        }

        27 -> {
            state.value as StyledTextState?
        }

        28 -> {
            (state.value as Y0.y_2).a.g
        }

        else -> {
            state.value as ElementClipConfig?
        }
    }
}
