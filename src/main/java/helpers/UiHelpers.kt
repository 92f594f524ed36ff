/*
 * Gathers abstract view, measurement and producer hooks, plus a companion of static helpers that
 * Java can reach through @JvmStatic and @JvmField. The helpers cover value utilities (packing two
 * Ints into a Long, mapping a point through a Matrix, copying streams, decoding and rotating
 * bitmaps), two caches (a helper reused per SQLiteDatabase and an instant-app flag remembered per
 * application context) and hand-written composables. Each composable computes dirty bits from
 * changed and defaults and skips when they show no change. Otherwise it resolves defaults and
 * emits content, then stores a restart lambda holding its arguments. outlinedButton and textButton
 * prepare arguments and delegate to button, and selectableListItem calls tagLabel for its badge.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.runtime.InternalComposeApi::class)

package helpers

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import C.A_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import C.m0_2
import C.s_2
import J.f_2
import J0.i
import M3.c_2
import M3.d_2
import Q.N_2
import Q.P_2
import Q.Q_2
import Q.T
import Q.c0_2
import Q.c2
import Q.e0_2
import Q.f0_2
import Q.g0_2
import Q.t3_2
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import X0.z_2
import Y.S
import Y.U0_2
import Y.V0_2
import Y.Z_2
import androidx.compose.runtime.CompositionLocalMap
import Y.q_2
import Z.D_2
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.q0_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w0_2
import com.garlero.music.ui.ChooseTrackVM
import i0.j_2
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import androidx.compose.ui.Modifier
import listitem.ListItemStyle
import listitem.ListItemStyles
import pe.t_2
import progress.ProgressLocals
import progress.ProgressStage
import app.collections.x_2
import androidx.compose.ui.graphics.Shape
import t.l_2
import texts.StyledText
import track.TrackRequest
import w.D0_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.media3.common.ParserException
import androidx.exifinterface.media.ExifInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import t.h
import t.e
import t.f
import t.i
import t.a
import w.e
import Y1.c
import F.a
import F.b
import F.c
import Q.a
import Q.c
import Q.f
import Q.h
import X0.E
import androidx.compose.foundation.layout.a
import d1.invoke
import l0.g
import s0.a
import s0.b
import s0.invoke
import S0.a
import S0.d
import r0.a
import r0.d
import r0.e
import r0.f
import r0.g
import r0.h
import r0.invoke
import Y.B
import Y.D
import Y.M
import Y.Q
import Y.W
import Y.X
import Y.Y
import Y.a0
import Y.c
import Y.d
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.j0
import Y.k
import Y.l
import Y.m
import Y.q
import Y.r
import Y.u
import Y.O
import Y.P
import androidx.lifecycle.e
import S0.f
import S0.j
import Y0.g
import androidx.compose.material.Shapes
import androidx.compose.runtime.ScopeUpdateScope

/**
 * None of these members has a body here, so a subclass must supply every one of them. Every
 * companion member can be called without an instance.
 */
abstract class UiHelpers {
    public abstract fun setRequestContext(producerContext: com.facebook.imagepipeline.producers.s_2): Unit

    public abstract fun setVisibilityMode(mode: Int): Unit

    public abstract fun setSurroundingText(
        s:     ViewGroup.MarginLayoutParams,
        start: Int,
        end:   Int,
    ): Unit

    public abstract fun canApplyOffset(v: View?, dy: Float): Boolean

    public abstract fun getMarginTotal(marginParams: ViewGroup.MarginLayoutParams): Int

    public abstract fun getDimensionDp(resDimension: Int): Float

    public abstract fun isDraggableBy(v: Float): Boolean

    public abstract fun isViewVisible(view: View?): Boolean

    public abstract fun onValueChanged(value: Any?)

    public abstract fun isPointInside(x: Float, y: Float): Boolean

    public abstract fun createProducer(
        loggingListener: com.facebook.imagepipeline.producers.b_2,
        config: com.facebook.imagepipeline.producers.K_2,
    ): com.facebook.imagepipeline.producers.s_2

    public abstract fun bindProducerListener(
        producerContext:  com.facebook.imagepipeline.producers.s_2,
        producerListener: androidx.activity.result.ActivityResultLauncher<Any?>,
    ): Unit

    public abstract fun setTypefaceStyle(
        typeface: Typeface?,
        withBold: Boolean,
    ): Unit

    public abstract fun getItemCount(): Int

    public abstract fun getExtras(
        producerContext: com.facebook.imagepipeline.producers.s_2,
        result:          Int,
    ): HashMap<*, *>

    public abstract fun getLastIndex(): Int

    public abstract fun getFirstIndex(): Int

    public abstract fun getSizeLimit(): Int

    public abstract fun getChildIndex(view: View): Int

    public abstract fun getBehaviorOffset(parent: CoordinatorLayout): Int

    public abstract fun getMaxHeight(): Int

    public companion object {
        @JvmField
        var sharedInstance: ImageVector? = null

        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Nullable so that null can mean no answer is cached; isInstantApp treats a null here as a
         * miss even when cachedAppContext matches.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Returns refHolder.a when its g field equals (by ==) the database passed in. Otherwise it
         * builds a new c_2 around database and stores it in refHolder, so the next call with that
         * database reuses it. Only one helper is held at a time: calls with A, then B, then A
         * create three helpers.
         */
        @JvmStatic
        public fun obtainCachedHelper(refHolder: d_2, database: SQLiteDatabase): c_2 {
            val helper: c_2? = refHolder.a
            if (helper != null && helper.g == database) return helper
            val newInstance = c_2(database)
            refHolder.a = newInstance
            return newInstance
        }

        /**
         * Synchronized on the companion, so concurrent callers always see a matching context and
         * result pair. The cache is keyed by the identity of the application context rather than
         * the context passed in, so an Activity and its Application share one answer.
         */
        @JvmStatic
        @Synchronized
        public fun isInstantApp(context: Context): Boolean {
            val appContext: Context = context.getApplicationContext()
            val lastContext = cachedAppContext
            val lastResult = cachedInstantApp
            if (lastContext != null && lastResult != null && lastContext === appContext) return lastResult
            // Clearing the result before the PackageManager query matters if the query throws: the
            // cache then keeps a null result, and the next call queries again instead of reusing
            // an answer from another context.
            cachedInstantApp = null
            val isInstantApp: Boolean = appContext.getPackageManager().isInstantApp()
            cachedInstantApp = isInstantApp
            cachedAppContext = appContext
            return isInstantApp
        }

        /**
         * True only when all eight values, b and c of each of the four fields e, f, g and h, equal
         * b(corners.e); a single differing value makes it false.
         */
        @JvmStatic
        public fun hasUniformCorners(corners: androidx.compose.ui.geometry.RoundRect): Boolean {
            return r0.a_2.b(corners.e) == r0.a_2.c(corners.e) && r0.a_2.b(corners.e) == r0.a_2.b(corners.f) && r0.a_2.b(corners.e) == r0.a_2.c(corners.f) && r0.a_2.b(corners.e) == r0.a_2.b(corners.g) && r0.a_2.b(corners.e) == r0.a_2.c(corners.g) && r0.a_2.b(corners.e) == r0.a_2.b(corners.h) && r0.a_2.b(corners.e) == r0.a_2.c(corners.h)
        }

        // Passes the keys to fetchBlock in batches of 999 and copies the fetched values back into map.
        @JvmStatic
        public fun fetchInChunks(map: l_2, fetchBlock: De.c_2) {
            // The counter, not the chunk's own size, decides when a batch is full, and it resets
            // after each full batch. Example: 2,000 keys trigger fetchBlock after indexes 998 and
            // 1997, then once more after the loop for the last 2 keys. 1,998 keys trigger exactly
            // two calls, and an empty map triggers none.
            val chunk = l_2(999)
            val size: Int = map.h()
            var index = 0
            var count = 0
            while (index < size) {
                chunk.f(map.e(index), null)
                index++
                if (++count == 999) {
                    // The copy loop reads chunk.e and chunk.i for positions 0 until chunk.h() only
                    // after fetchBlock returns. chunk.a() runs after that copy, so count restarts
                    // at 0 for the next batch.
                    fetchBlock.invoke(chunk)
                    for (position in 0 until chunk.h()) {
                        map.f(chunk.e(position), chunk.i(position))
                    }
                    chunk.a()
                    count = 0
                }
            }

            // count is greater than 0 only when keys were added since the last full batch, so a
            // size that is an exact multiple of 999 makes no call here.
            if (count > 0) {
                fetchBlock.invoke(chunk)
                for (position in 0 until chunk.h()) {
                    map.f(chunk.e(position), chunk.i(position))
                }
            }
        }

        /**
         * Invokes the composable directly with composerImpl and 0 as its changed flags, between
         * W(-796080049) and q(false). The composer must be a q_2, since the cast otherwise throws
         * ClassCastException.
         */
        @JvmStatic
        public fun rememberStateHolder(composer: Composer): SaveableStateHolder {
            val composerImpl = composer as q_2
            composerImpl.W(-796080049)
            // runtime-saveable's rememberSaveableStateHolder (its holder class is internal); it links
            // the holder to the parent registry of LocalSaveableStateRegistry on every call.
            val c: @androidx.compose.runtime.Composable () -> SaveableStateHolder = { androidx.compose.runtime.saveable.rememberSaveableStateHolder() }
            val holder = (c as (androidx.compose.runtime.Composer, Int) -> SaveableStateHolder).invoke(composerImpl, 0)
            composerImpl.q(false)
            return holder
        }

        // Rounds both coordinates and packs them as x in the high and y in the low 32 bits.
        @JvmStatic
        public fun packRoundedOffset(packedValue: Long): Long {
            // Math.round on a Float returns an Int with halves rounded up, so x = 1.5 and y = -2.4
            // give 2 and -2. Masking -2 to 0xFFFFFFFE keeps its sign bits out of the high word,
            // giving 0x00000002FFFFFFFE. Without the mask, a negative y would fill the x half with
            // ones.
            return (Math.round(androidx.compose.ui.geometry.Offset.d(packedValue)).toLong() shl 32) or (Math.round(androidx.compose.ui.geometry.Offset.e(packedValue)).toLong() and 4294967295L);
        }

        /**
         * Bit index of to.i records which int slots were already pushed, so each index can be
         * pushed once; the value lands in to.e at to.f - to.O().a + index. Example: index 2 gives
         * flag 4, and with to.i = 0b0001 the test passes and to.i becomes 0b0101. Kotlin's Int shl
         * uses only the low five bits of the shift, so index 32 shares index 0's flag.
         */
        @JvmStatic
        public fun pushIntArgument(to: D_2, index: Int, value: Int) {
            val flag: Int = 1 shl index
            val pushed: Int = to.i
            if ((pushed and flag) == 0) {
                to.i = pushed or flag
                to.e[to.f - to.O().a + index] = value
            } else {
                Y.d_2.Z("Already pushed argument " + to.O().b(index))
                throw NullPointerException()
            }
        }

        /**
         * Uses the same scheme as pushIntArgument, but for object slots: to.j holds the pushed
         * flags, and the value goes into to.g at to.h - to.O().b + index. O().c names the argument
         * when an index is pushed again.
         */
        @JvmStatic
        public fun pushObjectArgument(to: D_2, index: Int, value: Any?) {
            val flag: Int = 1 shl index
            val pushed: Int = to.j
            if ((pushed and flag) == 0) {
                to.j = pushed or flag
                to.g[to.h - to.O().b + index] = value
            } else {
                Y.d_2.Z("Already pushed argument " + to.O().c(index))
                throw NullPointerException()
            }
        }

        /**
         * Matrix.mapPoints(dst, dstIndex, src, srcIndex, pointCount) maps one point from point
         * into transformed and leaves point unchanged. For example, a matrix with
         * postTranslate(10, 0) maps (1, 2) to (11, 2). Each call returns a new PointF.
         */
        @JvmStatic
        public fun mapPoint(x: Float, y: Float, matrix: Matrix): PointF {
            val point: FloatArray = floatArrayOf(x, y)
            val transformed: FloatArray = floatArrayOf(0.0f, 0.0f)
            matrix.mapPoints(transformed, 0, point, 0, 1)
            val mapped: PointF = PointF(transformed[0], transformed[1])
            return mapped
        }

        /**
         * Resolves each argument and fills in the defaults flagged in defaults. It then derives
         * content and container colors from colors by enabled state, animates elevation from
         * interactions when elevation is non-null, and hands everything to
         * android.support.v4.media.session.c_2.n. Default bits: 2 modifier, 4 enabled, 8
         * interactionSource, 0x10 elevation, 0x20 shape, 0x40 border, 0x80 colors, 0x100
         * contentPadding; onClick and content have none. changed carries three bits per parameter
         * starting at bit 1, and bit 0 is separate.
         */
        @JvmStatic
        public fun button(
            onClick: De.a_2?,
            modifier: Modifier?,
            enabled: Boolean,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
            elevation: g0_2?,
            shape: Shape?,
            border: BorderStroke?,
            colors: c0_2?,
            contentPadding: PaddingValues?,
            content: g0.a_2?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(-2116133464)
            // Bit flags recording which arguments changed since the last composition.
            var dirty: Int = if ((changed and 0xe) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            // Slots are onClick 0xe, modifier 0x70, enabled 0x380, interactionSource 0x1c00,
            // elevation 0xe000, shape 0x70000, border 0x380000, colors 0x1c00000, contentPadding
            // 0xe000000 and content 0x70000000. A slot already set in changed is kept. Otherwise
            // the composer comparison writes the higher value (e.g. 32) when it returns true and
            // the lower value (16) when false. A defaulted parameter gets both low bits instead,
            // e.g. 0x30 for modifier.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            val interactionDefault = defaults and 8
            if (interactionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(interactionSource)) 2048 else 1024)
            }
            // Elevation, shape and colors work differently: their default bit forces the lower
            // value (8192, 65536, 4194304) instead of the both-bits pattern. The slot is cleared
            // again once the default has been computed below.
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(elevation)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.f(shape)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.f(border)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.f(colors)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x100
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 536870912 else 268435456)
            }
            var currentModifier: Modifier? = modifier
            var currentEnabled: Boolean = enabled
            var currentInteraction: androidx.compose.foundation.interaction.MutableInteractionSource? = interactionSource
            var currentElevation: g0_2? = elevation
            var currentShape: Shape? = shape
            var currentBorder: BorderStroke? = border
            var currentColors: c0_2? = colors
            var currentPadding: PaddingValues? = contentPadding
            // 306783378 is 0x12492492, so the test needs bit 0 clear and, in every slot, the
            // lowest bit set and the highest bit clear. That is exactly the value the branches
            // above write when the comparison returns false. composerImpl.D() must also be true;
            // then Q() runs and nothing is emitted.
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                composerImpl.S()
                val empty: Any = Y.l_2.a
                // When bit 0 of changed is set and B() is false, the passed values are kept as
                // they are, and only the slots of defaulted elevation, shape and colors are
                // cleared. On the other path, each flagged default is filled in.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.Q()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x1c00000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = l0.l_2.g
                    }
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    // Only the sentinel Y.l_2.a leads to v.c_2.f(composerImpl); any other value
                    // M() returns is reused as the interaction source.
                    if (interactionDefault != 0) {
                        composerImpl.X(-492369756)
                        val cached = composerImpl.M()
                        val source = if (cached === empty) v.c_2.f(composerImpl) else cached
                        composerImpl.q(false)
                        currentInteraction = source as androidx.compose.foundation.interaction.MutableInteractionSource
                    }
                    if ((defaults and 0x10) != 0) {
                        currentElevation = N_2.b(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 31)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        currentShape = (composerImpl.k(c2.a) as Shapes).a
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        currentBorder = null
                    }
                    if ((defaults and 0x80) != 0) {
                        currentColors = N_2.a(0L, 0L, 0L, composerImpl, 24576, 15)
                        dirty = dirty and 0x1c00000.inv()
                    }
                    if (paddingDefault != 0) {
                        currentPadding = N_2.a
                    }
                }
                composerImpl.r()
                // colors is dereferenced with !!, so a null that was not replaced by the N_2.a
                // default (bit 0x80) throws NullPointerException here.
                val buttonColors: c0_2 = currentColors!!
                composerImpl.X(-2133647540)
                // The content color takes buttonColors.b when enabled and .d when disabled; the
                // container color below follows the same rule with .a and .c.
                val contentColor: Long = if (currentEnabled) buttonColors.b else buttonColors.d
                val contentColorState: Z_2<*> = Y.d_2.S(s0.v_2(contentColor), composerImpl)
                composerImpl.q(false)
                val semanticsModifier: Modifier = Q0.l_2.b(currentModifier, false, Q.m_2.y)
                composerImpl.X(-655254499)
                val containerColor: Long = if (currentEnabled) buttonColors.a else buttonColors.c
                val containerColorState: U0_2<*> = Y.d_2.S(s0.v_2(containerColor), composerImpl)
                composerImpl.q(false)
                val containerColorValue: Long = (containerColorState.value as s0.v_2).a
                val contentColorValue: Long = s0.v_2.b(1.0f, (contentColorState.value as s0.v_2).a)
                composerImpl.X(-423487151)
                val animatedElevation: androidx.compose.runtime.State<*>?
                val elevationValue: g0_2? = currentElevation
                // A null elevation skips interaction tracking entirely, and the surface then
                // receives 0.0f as its elevation.
                if (elevationValue == null) {
                    animatedElevation = null
                } else {
                    composerImpl.X(-1588756907)
                    composerImpl.X(-492369756)
                    var interactions = composerImpl.M()
                    if (interactions === empty) {
                        interactions = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>()
                        composerImpl.g0(interactions)
                    }
                    composerImpl.q(false)
                    val interactionList = interactions as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                    composerImpl.X(181869764)
                    // The e0_2 collector is rebuilt when composerImpl.f returns true for either
                    // currentInteraction or interactionList, or when M() returns the sentinel;
                    // otherwise the stored block is reused.
                    val keysChanged: Boolean = composerImpl.f(currentInteraction) or composerImpl.f(interactionList)
                    var collector = composerImpl.M()
                    if (keysChanged || collector === empty) {
                        collector = e0_2(currentInteraction, interactionList, null)
                        composerImpl.g0(collector)
                    }
                    val collectBlock = collector as De.e_2
                    composerImpl.q(false)
                    Y.d_2.f(collectBlock, composerImpl, currentInteraction)
                    val lastInteraction = x_2.I(interactionList) as Interaction?
                    val targetElevation: Float
                    // The checks run in order, so a disabled button always uses elevationValue.c,
                    // even while pressed. When enabled, the interaction from x_2.I selects b for
                    // Press, d for hover Enter, e for Focus, and a for anything else, including
                    // null.
                    if (!currentEnabled) {
                        targetElevation = elevationValue.c
                    } else if (lastInteraction is PressInteraction.Press) {
                        targetElevation = elevationValue.b
                    } else if (lastInteraction is androidx.compose.foundation.interaction.HoverInteraction.Enter) {
                        targetElevation = elevationValue.d
                    } else if (lastInteraction is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                        targetElevation = elevationValue.e
                    } else {
                        targetElevation = elevationValue.a
                    }
                    composerImpl.X(-492369756)
                    var animatable = composerImpl.M()
                    // The animatable is created only when M() returns the sentinel, starting at
                    // the current target. Later targets reach it through the f0_2 block given to
                    // Y.d_2.f, together with targetKey built from the same targetElevation.
                    if (animatable === empty) {
                        animatable = w.c_2(f1.e_2(targetElevation), D0_2.c, null, 12)
                        composerImpl.g0(animatable)
                    }
                    composerImpl.q(false)
                    val elevationAnimatable = animatable as w.c_2<*, *>
                    val targetKey = f1.e_2(targetElevation)
                    Y.d_2.f(f0_2(elevationAnimatable, targetElevation, currentEnabled, elevationValue, lastInteraction, null), composerImpl, targetKey)
                    animatedElevation = elevationAnimatable.e
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                // The flags argument reorders slots to match the callee: onClick, enabled and
                // border stay in place, and interactionSource (0x1c00) shifts left by 15 to
                // 0xe000000. shape (0x70000) shifts right by 6 to 0x1c00, and 0x30000000 is always
                // added. The click lambda calls onClick!!, so a null onClick throws when that
                // lambda runs.
                android.support.v4.media.session.c_2.n(
                    { onClick!!.invoke() }, semanticsModifier, currentEnabled, currentShape!!, containerColorValue, contentColorValue, currentBorder,
                    if (animatedElevation != null) (animatedElevation.value as f1.e_2).value else 0.0f,
                    currentInteraction!!,
                    g0.b_2.b(composerImpl, 7524271, E.h_2(contentColorState, currentPadding, content, 4)),
                    composerImpl,
                    (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or ((dirty shr 6) and 0x1c00) or (0x380000 and dirty) or ((dirty shl 15) and 0xe000000),
                    0,
                )
            }
            // Stores a P_2 built from the resolved current values plus the original changed and
            // defaults. A restarted call therefore sees the same default bits and, on its default
            // path, resolves the defaults again.
            val scope: ScopeUpdateScope? = composerImpl.u()
            if (scope != null) {
                scope.d = P_2(onClick, currentModifier, currentEnabled, currentInteraction, currentElevation, currentShape, currentBorder, currentColors, currentPadding, content, changed, defaults)
            }
        }

        /**
         * Shows text in a padded badge whose background and text color come from
         * LocalListItemStyle's tagBackground and tagTextColor. text uses slot 0xe and modifier
         * slot 0x70. (dirty and 0x5b) == 18 holds when both slots hold their comparison-false
         * values 2 and 16 and bit 0 is clear; D() then decides whether to skip.
         */
        @JvmStatic
        public fun tagLabel(text: String?, modifier: Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.Y(1058056694)
            var dirty: Int = if ((changed and 0xe) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                val styleLocal: V0_2 = ListItemStyles.LocalListItemStyle
                val labelModifier: Modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(modifier, (composerImpl.k(styleLocal) as ListItemStyle).tagBackground, f_2.a(12.0f)),
                    4.0f,
                    2.0f,
                )
                val fontSize: Long = kf.d_2.x(11)
                // Only text's slot (dirty and 0xe) is forwarded from dirty; modifier's slot is
                // not, because labelModifier is a new value built from modifier.
                t3_2.b(text, labelModifier, (composerImpl.k(styleLocal) as ListItemStyle).tagTextColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, (dirty and 0xe) or 0xc00, 0, 131056)
            }
            val scope: ScopeUpdateScope? = composerImpl.u()
            if (scope != null) {
                // The restart lambda Kc.e_2 receives the original text, modifier and changed, so a
                // restart rebuilds the badge from the same inputs.
                scope.d = Kc.e_2(text, modifier, changed, 9)
            }
        }

        /**
         * Example: x = 3 and y = -1 give 0x0000000300000000 or 0x00000000FFFFFFFF, which is
         * 0x00000003FFFFFFFF. Masking y stops its sign extension from overwriting x.
         */
        @JvmStatic
        public fun packIntPair(x: Int, y: Int): Long {
            return (x.toLong() shl 32) or (y.toLong() and 4294967295L)
        }

        /**
         * Gets a ChooseTrackVM for the current ViewModelStoreOwner and keeps a progress state
         * starting at 0.0f. It hands the wc.d_2 block (track, onDownloaded, the view model, that
         * state) to Y.d_2.f, then shows either ProgressLocals.customProgress or the default
         * indicator at DOWNLOADING_MEDIA. Only onDownloaded (slot 0x70) and track (slot 0x380) are
         * compared; onDismiss reaches only the restart lambda.
         */
        @JvmStatic
        public fun downloadProgress(onDismiss: De.a_2?, onDownloaded: De.c_2?, track: TrackRequest?, composer: Composer, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.Y(-1070283259)
            var dirty: Int = if ((changed and 0x70) == 0) (if (composerImpl.h(onDownloaded)) 32 else 16) or changed else changed
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(track)) 256 else 128)
            }
            // 144 is 0x90, so the test holds when the onDownloaded slot holds 16, the track slot
            // holds 128 and bit 0 is clear; D() then decides whether to skip.
            if ((dirty and 0x2d1) == 144 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                composerImpl.X(1890788296)
                // Without an owner from h2.b_2.a, the composable throws IllegalStateException
                // rather than creating a view model.
                val owner: w0_2 = h2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: androidx.lifecycle.ViewModelProvider.Factory? = xf.a_2.w(owner, composerImpl)
                composerImpl.X(1729797275)
                // Creation extras come from the owner when it is a u_2; otherwise g2.a_2.b is
                // used.
                val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is u_2) owner.e() else g2.a_2.b
                val viewModel: q0_2 = utils.ViewModels.get(ChooseTrackVM::class.java, owner, factory, extras, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
                val vm = viewModel as ChooseTrackVM
                composerImpl.W(1420797180)
                var cachedProgress = composerImpl.M()
                if (cachedProgress === Y.l_2.a) {
                    // The state is created, at 0.0f, only when M() returns the sentinel; otherwise
                    // the stored state is read back.
                    cachedProgress = Y.d_2.N(0.0f, S.D)
                    composerImpl.g0(cachedProgress)
                }
                val progressState = cachedProgress as Z_2<Any?>
                composerImpl.q(false)
                var unit: Unit? = t_2.a
                // unit starts as t_2.a and becomes null only when no custom progress is provided,
                // which is what the fallback check below tests. The same t_2.a value is the key
                // passed to Y.d_2.f.
                Y.d_2.f(wc.d_2(track, onDownloaded, vm, progressState, null), composerImpl, unit)
                val customProgress = composerImpl.k(ProgressLocals.customProgress) as De.f_2?
                composerImpl.W(1420815281)
                if (customProgress == null) {
                    unit = null
                } else {
                    customProgress.invoke(progressState, composerImpl, 6)
                }
                composerImpl.q(false)
                // Falls back to the default progress view when no custom one is provided.
                if (unit == null) {
                    // The value is multiplied by 100 and truncated by toInt, so 0.456 becomes 45
                    // and 0.999 becomes 99.
                    com.facebook.imagepipeline.nativecode.c_2.g(((progressState.value as Number).toFloat() * 100).toInt(), null,
                        null, ProgressStage.DOWNLOADING_MEDIA, 0L, composerImpl, 3072, 22)
                }
            }
            val scope: ScopeUpdateScope? = composerImpl.u()
            if (scope != null) {
                scope.d = Bd.v_2(onDismiss, onDownloaded, track, changed, 18)
            }
        }

        /**
         * Wraps button with enabled fixed to true and a null elevation, so the surface always gets
         * 0.0f elevation and no interaction list is tracked. Its interaction source comes from
         * M(), or from v.c_2.f when M() returns the sentinel. A border default (0x40) is built
         * from N_2.d and a color made with 0.12f and T.a's f(); a colors default (0x80) uses
         * N_2.c.
         */
        @JvmStatic
        public fun outlinedButton(
            onClick: De.a_2?,
            modifier: Modifier?,
            shape: Shape?,
            border: BorderStroke?,
            colors: c0_2?,
            contentPadding: PaddingValues?,
            content: g0.a_2?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as q_2
            composerImpl.X(-1776134358)
            composerImpl.X(-492369756)
            val cached = composerImpl.M()
            val source = if (cached === Y.l_2.a) v.c_2.f(composerImpl) else cached
            composerImpl.q(false)
            val interactionSource = source as androidx.compose.foundation.interaction.MutableInteractionSource
            val outline: BorderStroke?
            if ((defaults and 0x40) != 0) {
                composerImpl.X(-2091313033)
                val outlineColor: Long = s0.v_2.b(0.12f, (composerImpl.k(T.a) as Q_2).f())
                outline = u5.a_2.c(N_2.d, outlineColor)
                composerImpl.q(false)
            } else {
                outline = border
            }
            // button receives defaults 0, so it fills in none of its own fallbacks, and modifier,
            // shape and contentPadding arrive exactly as given. changed and 0x7ffffffe clears bit
            // 0 and bit 31 before forwarding.
            button(onClick, modifier, true, interactionSource, null, shape, outline,
                if ((defaults and 0x80) != 0) N_2.c(0L, 0L, 0L, composerImpl, 7) else colors, contentPadding, content, composerImpl,
                changed and 0x7ffffffe, 0)
            composerImpl.q(false)
        }

        /**
         * Wraps both values as coil Pixels dimensions, so width and height are each exact pixel
         * counts rather than undefined.
         */
        @JvmStatic
        public fun createDimensionPair(width: Int, height: Int): coil.size.Size {
            return coil.size.Size(coil.size.Dimension.Pixels(width), coil.size.Dimension.Pixels(height));
        }

        /**
         * Lays out a box holding a clickable rounded row: an icon, then a column with a title row
         * and an optional subtitle. When a tag shows, a tagLabel is aligned inside the box through
         * boxScope.a. Colors, sizes, icons and the right-text modifier come from
         * LocalListItemStyle, and selected switches between selected and unselected variants.
         * Slots: title 0xe, rightText 0x70, subtitleText 0x380, selected 0x1c00, onClick 0xe000,
         * tagText 0x70000; only tagText has a default bit (0x20).
         */
        @JvmStatic
        public fun selectableListItem(
            title: String,
            rightText: String,
            subtitleText: String,
            selected: Boolean,
            onClick: De.a_2,
            tagText: String?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(1495303582)
            var dirty: Int = if ((changed and 0xe) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(rightText)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(subtitleText)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(selected)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 16384 else 8192)
            }
            val tagDefault = defaults and 0x20
            var tag: String? = tagText
            if (tagDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.f(tagText)) 131072 else 65536)
            }
            // 74898 is 0x12492, the comparison-false value in each of the six slots, with bit 0
            // clear.
            if ((dirty and 0x5b6db) == 74898 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                if (tagDefault != 0) {
                    tag = ""
                }
                val base: l0.l_2 = l0.l_2.g
                // p_2.x(tag) decides both this padding and the card's extra offset. When it
                // returns false, the box gets 10.0f top padding and the card another 10.0f as its
                // second padding value; when it returns true, neither does.
                val topPadding: Float = if (!p_2.x(tag)) 0.0f else 10.0f
                val smallPadding = 2.0f
                val outerModifier: Modifier = androidx.compose.foundation.layout.a_2.n(base, 0.0f, topPadding, 0.0f, smallPadding, 5)
                val boxPolicy: MeasurePolicy = s_2.e(l0.b_2.g, false)
                val boxHash: Int = composerImpl.P
                val boxLocals: CompositionLocalMap = composerImpl.m()
                // Each layout node below repeats one sequence: read composerImpl.P and the locals,
                // build the node modifier and call a0(). It then calls l(nodeFactory) when O is
                // true, or j0() otherwise, and sets policy, locals, hash and modifier through i.e,
                // i.d, i.f and i.c. The hash setter runs only when O is true or M() differs from
                // the read hash. The row, column and title row use the same steps in the same
                // order.
                val boxModifier: Modifier = l0.a_2.d(composerImpl, outerModifier)
                val nodeFactory: J0.n_2 = i.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy: J0.h_2 = i.e
                Y.d_2.W(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocals: J0.h_2 = i.d
                Y.d_2.W(setLocals, composerImpl, boxLocals)
                val setHash: J0.h_2 = i.f
                if (composerImpl.O || composerImpl.M() != boxHash) {
                    v.c_2.i(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier: J0.h_2 = i.c
                Y.d_2.W(setModifier, composerImpl, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composerImpl.W(-22419627)
                var cardModifier: Modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.b(
                        if (!p_2.x(tag)) androidx.compose.foundation.layout.a_2.n(base, 0.0f, 10.0f, 0.0f, 0.0f, 13) else base,
                        0.0f, 54.0f, 1,
                    ),
                    1.0f,
                )
                val styleLocal: V0_2 = ListItemStyles.LocalListItemStyle
                val cornerRadius: Float = (composerImpl.k(styleLocal) as ListItemStyle).cornerRadius
                // A selected card chains selectedBackground first and then, if selectedBorderColor
                // is non-null, kf.l_2.m with 1.0f and that color. An unselected card chains the
                // optional border first and the optional backgroundColor after it, so the modifier
                // order differs between the two states. If kf.l_2.m or the background call returns
                // null, the previous modifier is kept.
                if (selected) {
                    composerImpl.W(1948765062)
                    cardModifier = androidx.compose.foundation.a_2.b(cardModifier, (composerImpl.k(styleLocal) as ListItemStyle).selectedBackground, f_2.a(cornerRadius))
                    val borderColor: s0.v_2? = (composerImpl.k(styleLocal) as ListItemStyle).selectedBorderColor
                    if (borderColor != null) {
                        val shape: androidx.compose.foundation.shape.RoundedCornerShape = f_2.a(cornerRadius)
                        val bordered: Modifier? = kf.l_2.m(cardModifier, 1.0f, borderColor.a, shape)
                        if (bordered != null) {
                            cardModifier = bordered
                        }
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W(1949383853)
                    composerImpl.W(-1045493853)
                    val borderColor: s0.v_2? = (composerImpl.k(styleLocal) as ListItemStyle).borderColor
                    if (borderColor != null) {
                        val shape: androidx.compose.foundation.shape.RoundedCornerShape = f_2.a(cornerRadius)
                        val bordered: Modifier? = kf.l_2.m(cardModifier, 1.0f, borderColor.a, shape)
                        if (bordered != null) {
                            cardModifier = bordered
                        }
                    }
                    composerImpl.q(false)
                    val backgroundColor: s0.v_2? = (composerImpl.k(styleLocal) as ListItemStyle).backgroundColor
                    if (backgroundColor != null) {
                        val shape: androidx.compose.foundation.shape.RoundedCornerShape = f_2.a(cornerRadius)
                        val withBackground: Modifier? = androidx.compose.foundation.a_2.b(cardModifier, backgroundColor.a, shape)
                        if (withBackground != null) {
                            cardModifier = withBackground
                        }
                    }
                    composerImpl.q(false)
                }
                // Every state is clipped with the same cornerRadius shape before the click
                // modifier and the 12.0f and 10.0f padding are added.
                val clippedModifier: Modifier = f6.a_2.r(cardModifier, f_2.a(cornerRadius))
                composerImpl.q(false)
                composerImpl.W(-22372118)
                // 16384 is the onClick slot's comparison-true value. The Ad.d_2 handler is
                // therefore rebuilt when onClick was reported changed, or when M() returns the
                // sentinel.
                val onClickChanged: Boolean = (dirty and 0xe000) == 16384
                var clickHandler = composerImpl.M()
                if (onClickChanged || clickHandler === Y.l_2.a) {
                    clickHandler = Ad.d_2(18, onClick)
                    composerImpl.g0(clickHandler)
                }
                val cachedOnClick = clickHandler as De.a_2
                composerImpl.q(false)
                val clickableModifier: Modifier = androidx.compose.foundation.a_2.e(clippedModifier, false, null, cachedOnClick, 7)
                val gap = 10.0f
                val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.k(clickableModifier, 12.0f, gap)
                val verticalAlignment: androidx.compose.ui.Alignment.Vertical = l0.b_2.I
                val arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = C.l_2.a
                val rowPolicy: MeasurePolicy = m0_2.a(arrangement, verticalAlignment, composerImpl, 48)
                val rowHash: Int = composerImpl.P
                val rowLocals: CompositionLocalMap = composerImpl.m()
                val rowNodeModifier: Modifier = l0.a_2.d(composerImpl, rowModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(setMeasurePolicy, composerImpl, rowPolicy)
                Y.d_2.W(setLocals, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.M() != rowHash) {
                    v.c_2.i(rowHash, composerImpl, rowHash, setHash)
                }
                Y.d_2.W(setModifier, composerImpl, rowNodeModifier)
                val iconModifier: Modifier = androidx.compose.foundation.layout.c_2.m(base, 32.0f)
                val iconRes: Int
                // The icon resource switches between selectedIcon and icon and is drawn at 32.0f,
                // followed by a 10.0f spacer before the text column.
                if (selected) {
                    composerImpl.W(-1045460920)
                    iconRes = (composerImpl.k(styleLocal) as ListItemStyle).selectedIcon
                } else {
                    composerImpl.W(-1045459477)
                    iconRes = (composerImpl.k(styleLocal) as ListItemStyle).icon
                }
                composerImpl.q(false)
                z4.a_2.f(a.a_2.F(iconRes, composerImpl, 0), null, iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(base, gap))
                val columnPolicy: MeasurePolicy = A_2.a(C.l_2.c, l0.b_2.K, composerImpl, 0)
                val columnHash: Int = composerImpl.P
                val columnLocals: CompositionLocalMap = composerImpl.m()
                val columnNodeModifier: Modifier = l0.a_2.d(composerImpl, base)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                Y.d_2.W(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.M() != columnHash) {
                    v.c_2.i(columnHash, composerImpl, columnHash, setHash)
                }
                Y.d_2.W(setModifier, composerImpl, columnNodeModifier)
                val titleRowPolicy: MeasurePolicy = m0_2.a(arrangement, verticalAlignment, composerImpl, 48)
                val titleRowHash: Int = composerImpl.P
                val titleRowLocals: CompositionLocalMap = composerImpl.m()
                val titleRowNodeModifier: Modifier = l0.a_2.d(composerImpl, base)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(setMeasurePolicy, composerImpl, titleRowPolicy)
                Y.d_2.W(setLocals, composerImpl, titleRowLocals)
                if (composerImpl.O || composerImpl.M() != titleRowHash) {
                    v.c_2.i(titleRowHash, composerImpl, titleRowHash, setHash)
                }
                Y.d_2.W(setModifier, composerImpl, titleRowNodeModifier)
                val titleFontSize: Long = (composerImpl.k(styleLocal) as ListItemStyle).titleFontSize
                val titleFontWeight: z_2 = (composerImpl.k(styleLocal) as ListItemStyle).titleFontWeight
                t3_2.b(title, null, (composerImpl.k(styleLocal) as ListItemStyle).titleColor, titleFontSize, null, titleFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, dirty and 0xe, 0, 131026)
                val textGap = 8.0f
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(base, textGap))
                composerImpl.W(-721842202)
                composerImpl.W(-721843472)
                // The right text appears only when p_2.x(rightText) is false and the item is
                // either selected or styled with showRightTextUnselected.
                val showRightText: Boolean = !p_2.x(rightText) && (selected || (composerImpl.k(styleLocal) as ListItemStyle).showRightTextUnselected)
                composerImpl.q(false)
                if (showRightText) {
                    val modifierFactory = (composerImpl.k(styleLocal) as ListItemStyle).rightTextModifier as De.f_2?
                    composerImpl.W(-721836699)
                    var rightTextModifier: Modifier?
                    if (modifierFactory == null) {
                        rightTextModifier = null
                    } else {
                        rightTextModifier = modifierFactory.invoke(selected, composerImpl, (dirty shr 9) and 0xe) as Modifier?
                    }
                    composerImpl.q(false)
                    composerImpl.W(-721837516)
                    if (rightTextModifier == null) {
                        val rightTextBackground: s0.v_2?
                        if (selected) {
                            composerImpl.W(-657841543)
                            rightTextBackground = (composerImpl.k(styleLocal) as ListItemStyle).selectedRightTextBackground
                            composerImpl.q(false)
                        } else {
                            composerImpl.W(-657838436)
                            rightTextBackground = (composerImpl.k(styleLocal) as ListItemStyle).rightTextBackground
                            composerImpl.q(false)
                        }
                        if (rightTextBackground != null) {
                            val shape: androidx.compose.foundation.shape.RoundedCornerShape = f_2.a(16.0f)
                            rightTextModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(base, rightTextBackground.a, shape),
                                textGap, smallPadding)
                            if (rightTextModifier == null) {
                                rightTextModifier = base
                            }
                        } else {
                            rightTextModifier = base
                        }
                    }
                    composerImpl.q(false)
                    val rightTextSize: Long = kf.d_2.x(11)
                    val rightTextWeight: z_2 = (composerImpl.k(styleLocal) as ListItemStyle).rightTextFontWeight
                    val rightTextColor: Long
                    if (selected) {
                        composerImpl.W(-901123974)
                        rightTextColor = (composerImpl.k(styleLocal) as ListItemStyle).selectedRightTextColor
                        composerImpl.q(false)
                    } else {
                        composerImpl.W(-901001865)
                        rightTextColor = (composerImpl.k(styleLocal) as ListItemStyle).rightTextColor
                        composerImpl.q(false)
                    }
                    // (dirty shr 3) and 0xe moves rightText's slot from 0x70 to 0xe, matching its
                    // first-argument position; the text color follows selected.
                    t3_2.b(rightText, rightTextModifier, rightTextColor, rightTextSize, null, rightTextWeight, null, 0L, null, d1.i(3), 0L, 0, false, 0, 0, null, null, composerImpl,
                        ((dirty shr 3) and 0xe) or 0xc00, 0, 130512)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.W(-132589730)
                // The subtitle shows only when p_2.x(subtitleText) is false, styled from S0.N_2.d
                // with the style's subtitle color, size and weight. (dirty shr 3) and 0x70 moves
                // slot 0x380 to 0x70, because subtitleText is the second argument of styledText.
                if (!p_2.x(subtitleText)) {
                    val bodyStyle: S0.N_2 = S0.N_2.d
                    val subtitleColor: Long
                    if (selected) {
                        composerImpl.W(-132582476)
                        subtitleColor = (composerImpl.k(styleLocal) as ListItemStyle).selectedSubtitleColor
                    } else {
                        composerImpl.W(-132580617)
                        subtitleColor = (composerImpl.k(styleLocal) as ListItemStyle).subtitleColor
                    }
                    composerImpl.q(false)
                    StyledText.styledText(null, subtitleText,
                        S0.N_2.a(bodyStyle, subtitleColor, (composerImpl.k(styleLocal) as ListItemStyle).subtitleFontSize, (composerImpl.k(styleLocal) as ListItemStyle).subtitleFontWeight, null, 0L, null, null, 0, 0L, null,
                            null, 16777208), kf.d_2.x(4), false, 0L, 0L, null, null, composerImpl, ((dirty shr 3) and 0x70) or 0xc00, 497)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.W(-22270986)
                // (dirty shr 15) and 0xe moves tagText's slot 0x70000 into tagLabel's first slot.
                // For a defaulted tag, that slot holds the both-bits value set earlier, so 0x30000
                // becomes 6.
                if (!p_2.x(tag)) {
                    tagLabel(tag, boxScope.a(androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 25.0f, 0.0f, 11), l0.b_2.y), composerImpl,
                        (dirty shr 15) and 0xe)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            val scope: ScopeUpdateScope? = composerImpl.u()
            if (scope != null) {
                // The restart lambda receives the resolved tag rather than tagText, together with
                // the original changed and defaults.
                scope.d = listitem.d_2(title, rightText, subtitleText, selected, onClick, tag, changed, defaults)
            }
        }

        /**
         * Delegates to button with modifier l0.l_2.g, enabled true, and an interaction source from
         * M() or v.c_2.f. It also passes a null elevation, the shape from c2.a's Shapes, a null
         * border and N_2.e as padding. The N_2.d colors fallback is chosen by bit 0x80 of changed.
         * 805306368 (0x30000000) fills only content's slot, and defaults 0 keeps button from
         * resolving anything.
         */
        @JvmStatic
        public fun textButton(onClick: De.a_2?, colors: c0_2?, content: g0.a_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.X(288797557)
            val base: l0.l_2 = l0.l_2.g
            composerImpl.X(-492369756)
            val cached = composerImpl.M()
            val source = if (cached === Y.l_2.a) v.c_2.f(composerImpl) else cached
            composerImpl.q(false)
            button(onClick, base, true, source as androidx.compose.foundation.interaction.MutableInteractionSource, null, (composerImpl.k(c2.a) as Shapes).a, null,
                if ((changed and 0x80) != 0) N_2.d(0L, composerImpl, 7) else colors, N_2.e, content, composerImpl, 805306368, 0)
            composerImpl.q(false)
        }

        /**
         * Builds a resource Font with steps as the resource id, resolving defaults first: bit 2
         * forces z_2.E as the weight, and bit 4 forces timestep to 0. A null weight falls back to
         * z_2.Normal. Only timestep 1 gives Italic, so 0, 2 or -1 all give Normal.
         */
        @JvmStatic
        public fun createDefaultSpec(
            steps:     Int,
            mode:   z_2?,
            timestep: Int,
            defaults: Int,
        ): Font {
            val resolvedMode: z_2? = if ((defaults and 2) != 0) z_2.E else mode
            val resolvedTimestep: Int = if ((defaults and 4) != 0) 0 else timestep
            return androidx.compose.ui.text.font.Font(steps, resolvedMode ?: z_2.Normal, if (resolvedTimestep == 1) androidx.compose.ui.text.font.FontStyle.Italic else androidx.compose.ui.text.font.FontStyle.Normal)
        }

        @JvmStatic
        public fun intsEqual(left: Int, right: Int): Boolean {
            return left == right
        }

        /**
         * Keeps index when the key at that position still equals key; otherwise asks
         * indexMapping.a(key) and uses its result unless that is -1. A null key, or b() of 0,
         * returns index unchanged. Example: with index 5, if c(5) differs and a(key) returns 8,
         * the result is 8; if a(key) returns -1, it is 5. The index < b() test keeps c from being
         * asked past b().
         */
        @JvmStatic
        public fun findIndexHint(
            index:      Int,
            indexMapping: androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider,
            key:          Any?,
        ): Int {
            if (key != null && indexMapping.b() != 0) {
                if (index < indexMapping.b() && key == indexMapping.c(index)) return index
                val found: Int = indexMapping.a(key)
                if (found != -1) return found
            }
            return index
        }

        /**
         * Returns a(offset) when the character before or after offset lies on offset's line, and
         * j(offset) otherwise, including for empty text. && binds tighter than ||, so each
         * neighbour is checked only where it exists. Example: in one-line text of length 5, offset
         * 0 skips the left check and matches through f(1), returning a(0).
         */
        @JvmStatic
        public fun selectWordAt(Interaction: androidx.compose.ui.text.TextLayoutResult, offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection {
            val layoutInput: androidx.compose.ui.text.TextLayoutInput = Interaction.a
            if (layoutInput.a.g.length != 0) {
                val line: Int = Interaction.f(offset)
                if (offset != 0 && line == Interaction.f(offset - 1) || offset != layoutInput.a.g.length && line == Interaction.f(offset + 1)) {
                    return Interaction.a(offset)
                }
            }
            return Interaction.j(offset)
        }

        /**
         * Copies until read returns a negative count and returns the total bytes written; neither
         * stream is closed here. Example: 10,000 bytes with bufferSize 4096 may arrive as 4096,
         * 4096 and 1808, giving 10,000. A negative bufferSize throws NegativeArraySizeException
         * when the buffer is allocated.
         */
        @JvmStatic
        public fun copyStream(src: InputStream, dst: FileOutputStream, bufferSize: Int): Long {
            val buf = ByteArray(bufferSize)
            var total = 0L
            while (true) {
                val bytesRead = src.read(buf)
                if (bytesRead < 0) break
                dst.write(buf, 0, bytesRead)
                total += bytesRead
            }
            return total
        }

        // Decodes the image and rotates it according to its EXIF orientation.
        @JvmStatic
        @Throws(IOException::class)
        public fun decodeBitmapWithRotation(bytes: ByteArray, length: Int): Bitmap {
            var rotation = 0
            // Only the first length bytes are decoded, while the EXIF reader below gets the whole
            // array. A failed decode surfaces as ParserException with an IllegalStateException
            // cause rather than as a null bitmap.
            var bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null)
                ?: throw androidx.media3.common.ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())

            // The use block closes the ByteArrayInputStream once ExifInterface has read it.
            val exifHandler = ByteArrayInputStream(bytes).use { stream -> androidx.exifinterface.media.ExifInterface(stream) }
            // 3 and 4 map to 180, 5 and 8 to 270, and 6 and 7 to 90. Any other value, 1 and 2
            // included, leaves the bitmap as decoded. Only a rotation is applied here, never a
            // mirror.
            when (exifHandler.c()) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
                else -> {}
            }

            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // With a 90 or 270 degree matrix, createBitmap returns a bitmap with width and
                // height swapped, e.g. 4000x3000 becomes 3000x4000. filter is false. When rotation
                // is 0, the decoded bitmap itself is returned.
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                )
            }

            return bitmap
        }

    }
}
