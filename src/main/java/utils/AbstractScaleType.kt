@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package utils

import activity.ActivityLocals
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.v4.media.session.ScopeRemembering
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.foundation.Backgrounds
import foundation.PaddingKt
import foundation.SizeKt
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import background.BackgroundModeSheetContent
import background.BackgroundModeSheetRestart
import com.bumptech.glide.BackHandlers
import com.facebook.imagepipeline.nativecode.DensityFactory
import com.facebook.imagepipeline.nativecode.SelectionHandles
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.sidebyside.R
import com.garlero.staticsticker.data.api.dto.sticker.StickersItem
import common.AppService
import common.LayoutCoordinatesUtils
import compat.ComposerGroups
import compat.ContentCallbacks
import completion.CompletionHandler
import components.Components
import dictionary.UserDictionarySource
import effects.BodyEffect
import factory.HolderFactory
import androidx.compose.ui.text.font.FontVariation
import font.FontWeight
import font.TypefaceCompat
import font.VariationSettingFormatter
import foundation.Arrangements
import foundation.Boxes
import foundation.ColumnMeasurePolicies
import foundation.ColumnScopeInstance
import foundation.HolderContent
import foundation.Spacers
import foundation.UserDictionaryCallback
import geometry.Offsets
import graphics.ColorOps
import graphics.Shapes
import helpers.ComposeHelpers
import hierarchy.DraweeHierarchyBuilder
import hierarchy.RoundingMethod
import hierarchy.RoundingParams
import hilt.HiltViewModels
import holder.UpdatedContentRestart
import home.EmptyProjectsRestart
import home.PremiumBackEffect
import home.PremiumHostContent
import home.PremiumHostRestart
import label.LabelContent
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import lazy.HolderProviderRestart
import lazy.LazySaveableStateHolder
import lazy.RestoreHolderLambda
import lazy.SaveHolderLambda
import loader.GestureKeys
import loader.LoadState
import loader.LoadStateHolder
import loader.LoadedContent
import loader.LoadedItem
import loader.LoadedState
import loader.StateContentRestart
import loader.TapGestureBlock
import locals.AppCompositionLocals
import material.ColorLocals
import material.Colors
import material.DividerRestart
import material.StateBoxRestart
import material.Texts
import menu.LabelButtonRestart
import modes.BackgroundMode
import modifier.Alignments
import modifier.Modifier
import modifier.ModifierCompanion
import modifier.Modifiers
import node.NodeSetters
import painter.PainterResources
import platform.CompositionLocals
import pointer.PointerInputs
import resources.StringResources
import restarts.KeyedEffectRestart
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.State
import saveable.SaveableLocals
import saveable.SaverImpl
import scaling.ScaleType
import scaling.ScaleTypes
import schema.ForeignKeyWithSequence
import androidx.room.util.TableInfo
import screens.PremiumScreenConfig
import selection.HandleDragBlock
import selection.HandleDragObserver
import selection.HandlePositionProvider
import selection.SelectionHandleRestart
import selection.TextFieldSelectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sticker.StickerEntity
import stickermodel.Sticker
import androidx.compose.ui.text.style.ResolvedTextDirection
import support.CompositeKeyHashes
import text.TextRange
import theme.AppColors
import unit.Dp
import util.ListUtils
import video.VideoQuality
import wrap.Converters
import java.text.SimpleDateFormat
import java.util.TreeMap
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import material.onSurface
import runtime.end
import unit.density
import runtime.block
import runtime.currentCompositionLocalMap
import runtime.defaultsInvalid
import runtime.isSkipping
import selection.value
import text.layoutCoordinates
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

/**
 * Declares getTransformImpl as its one abstract member. The companion holds static helpers that
 * need no scale type instance.
 */
abstract class AbstractScaleType : ScaleType {

    /**
     * Abstract hook with no return value, so any result must be written into outTransform.
     */
    abstract fun getTransformImpl(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
        scaleX: Float,
        scaleY: Float
    )

    companion object {

        // Mutable, nullable static field shared by every caller. It starts as null, and nothing in
        // this companion assigns it.
        @JvmField
        var imageVector: androidx.compose.ui.graphics.vector.ImageVector? = null

        // Reads Flags.enabled afresh on each call instead of caching it.
        @JvmStatic
        fun isEnabled(): Boolean {
            return Flags.enabled
        }

        // A packed text unit has no type bits set when it is unspecified.
        @JvmStatic
        fun isUnspecified(textUnit: Long): Boolean {
            // Only the bits selected by 0xff00000000 are tested, so the float payload in the low
            // 32 bits never affects the result. Values built by sp carry 4294967296 in those bits
            // and therefore count as specified.
            return (textUnit and 0xff00000000L) == 0L
        }

        // Linear interpolation. Fraction 0 gives start and 1 gives stop, and fractions outside
        // 0..1 extrapolate. Example: lerp(10, 20, 0.25) is 0.25·20 + 0.75·10 = 12.5.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Rounds the scaled difference with Math.round on a Double, so halves round up. Example:
        // lerpInt(0, 10, 0.25) is 0 + round(2.5) = 3, and lerpInt(10, 0, 0.5) is 10 + round(-5.0)
        // = 5.
        @JvmStatic
        fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Packs the float value into the low 32 bits next to the given type bits.
        @JvmStatic
        fun pack(value: Float, type: Long): Long {
            // The mask keeps only the low 32 bits of the raw float. Without it, a negative value's
            // sign-extended Long would overwrite the type bits. Example: pack(24f, 4294967296)
            // gives 0x141C00000, since 24f has the raw bits 0x41C00000.
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        // Reads every row from the cursor's current position to its end and returns them sorted by
        // ForeignKeyWithSequence's own ordering, so the order in which rows arrive does not
        // matter. The cursor is neither rewound nor closed here. An exhausted or empty cursor
        // yields an empty list.
        @JvmStatic
        fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
            // Column indices are looked up once, before the loop, and reused for every row.
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            return buildList {
                while (cursor.moveToNext()) {
                    add(
                        ForeignKeyWithSequence(
                            cursor.getInt(idColumnIndex),
                            cursor.getInt(seqColumnIndex),
                            cursor.getString(fromColumnIndex),
                            cursor.getString(toColumnIndex)
                        )
                    )
                }
            }.sorted()
        }

        @JvmStatic
        fun readIndex(database: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? {
            val cursor = database.query("PRAGMA index_xinfo(`$name`)")
            // use closes the cursor on every exit, including the early null return below.
            cursor.use {
                val seqnoColumnIndex = cursor.getColumnIndex("seqno")
                val cidColumnIndex = cursor.getColumnIndex("cid")
                val nameColumnIndex = cursor.getColumnIndex("name")
                val descColumnIndex = cursor.getColumnIndex("desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                // TreeMaps keyed by seqno make the values come out in ascending key order whatever
                // order the rows arrive in. Columns and orders stay aligned because both maps use
                // the same keys.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    // SQLite reports a negative cid for entries that are not table columns, such
                    // as the rowid or an expression. Those rows are left out of both lists.
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue
                    }
                    val seq = cursor.getInt(seqnoColumnIndex)
                    val columnName = cursor.getString(nameColumnIndex)
                    // Any desc value above zero maps to DESC, and 0 maps to ASC.
                    val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                    columnsMap[seq] = columnName
                    ordersMap[seq] = order
                }
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return TableInfo.Index(name, unique, columns, orders)
            }
        }

        // Size multiplier per quality level. For example, HD keeps 1000 at 1000, SD_LOW halves it
        // to 500, and ULTRA_HD raises it to 1500. Any other constant falls back to 1.0.
        @JvmStatic
        fun VideoQuality.scaleFactor(): Float {
            return when (this) {
                VideoQuality.SD_LOW -> 0.5f
                VideoQuality.SD -> 0.75f
                VideoQuality.HD -> 1.0f
                VideoQuality.ULTRA_HD -> 1.5f
                else -> 1.0f
            }
        }

        // A null typeface returns null, and empty settings return the same typeface untouched.
        // Otherwise the settings are applied through a Paint, and the Paint's resulting typeface
        // is returned.
        @JvmStatic
        fun setFontVariationSettings(
            typeface: Typeface?,
            variationSettings: FontVariation.Settings,
            context: Context
        ): Typeface? {
            var result = typeface
            if (typeface == null) {
                result = null
            } else {
                val settings = variationSettings.settings
                if (!settings.isEmpty()) {
                    // One Paint per thread is cached in TypefaceCompat.threadLocalPaint and
                    // created on first use on that thread. Each call overwrites that Paint's
                    // typeface and variation settings, so the result must be read before the next
                    // call on the same thread.
                    val paintHolder = TypefaceCompat.threadLocalPaint
                    var paint = paintHolder.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        paintHolder.set(paint)
                    }
                    paint.setTypeface(typeface)
                    // The context's density is handed to VariationSettingFormatter, which formats
                    // each setting. The joined string goes to Paint.setFontVariationSettings.
                    val density = DensityFactory.density(context)
                    paint.setFontVariationSettings(
                        ListUtils.fastJoinToString(settings, null, VariationSettingFormatter(density, 0), 31)
                    )
                    // The caller receives the typeface the Paint holds after the settings were
                    // applied, not the typeface that was passed in.
                    result = paint.getTypeface()
                }
            }
            return result
        }

        // Null DTO fields become defaults: id and position become 0, and both URLs become the
        // empty string. updatedAt goes through parseDate, so a null date is stored as 0. The sixth
        // entity field is always null here.
        @JvmStatic
        fun StickersItem.toEntity(categoryId: Int): StickerEntity {
            return StickerEntity(
                id ?: 0,
                categoryId,
                imageUrl ?: "",
                imageThumbnailUrl ?: "",
                parseDate(updatedAt),
                null,
                position ?: 0
            )
        }

        // Copies the entity's fields in order into a Sticker, except the sixth argument, which is
        // set to null rather than taken from the entity.
        @JvmStatic
        fun StickerEntity.toSticker(): Sticker {
            return Sticker(id, categoryId, imageUrl, thumbnailImageUrl, updatedAt, null, position)
        }

        // Returns epoch milliseconds for text shaped as year-month-day, a literal T, then
        // hour:minute:second, read in the default time zone. A null date returns 0.
        // SimpleDateFormat.parse(String) throws ParseException when the start of the text does not
        // match, and it may ignore anything after the seconds.
        @JvmStatic
        fun parseDate(date: String?): Long {
            if (date != null) {
                val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date)
                val time = parsed?.time
                if (time != null) {
                    return time
                }
            }
            return 0L
        }

        // Linear search that maps index 0..5 to type 1..6. Any other index, negative or above 5,
        // returns 1. Example: 2 gives 3, 5 gives 6, and 9 gives 1.
        @JvmStatic
        fun typeForIndex(index: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                val type = types[i]
                if (type - 1 == index) {
                    return type
                }
            }
            return 1
        }

        // Keeps value in a State through rememberUpdatedState and passes that State's current
        // value to content, so content always sees the value from the latest call.
        @JvmStatic
        fun RememberUpdated(value: Function0<*>?, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1015425664)
            // Each parameter owns a slot in the dirty mask. When the caller has not already
            // reported a state for it, 4 marks a changed value and 2 an unchanged one. content
            // uses the next slot, with 32 or 16.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, so the result is 18 only when both
            // parameters report unchanged (2 + 16) and bit 0 is clear. If value changed, its slot
            // holds 4, which the mask drops, so the result is 16 and the body runs.
            if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val state = ComposeRuntime.rememberUpdatedState(value, composerImpl)
                composerImpl.startReplaceableGroup(-655940947)
                // Only content's slot bits, 0x70, are forwarded as the lambda's changed value.
                content.invoke(state.value as Function0<*>?, composerImpl, dirty and 0x70)
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the original changed value, not dirty, and re-invokes
                // with the same value and content.
                scope.block = UpdatedContentRestart(value, content, changed, 1)
            }
        }

        // Returns early without composing anything unless holder.state holds a LoadedState. For a
        // loaded state it converts the data into a LoadedItem, remembered per state, and hands it
        // to LoadedContent.content.
        @JvmStatic
        fun StateContent(
            holder: LoadStateHolder,
            onAction: Function0<*>?,
            modifier: Modifier?,
            callbacks: ContentCallbacks?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(645832757)
            // The holder slot is tested with mask 6 and gets 4 when changed or 2 when unchanged.
            val holderDirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(holder)) 4 else 2) or changed
            } else {
                changed
            }
            // The modifier is always treated as defaulted.
            var dirty = (if ((changed and 0x30) == 0) {
                holderDirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
            } else {
                holderDirty
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(callbacks)) 2048 else 1024)
            }
            // Skipping needs (dirty and 0x493) == 1170, which is 2 + 16 + 128 + 1024. That means
            // holder, onAction and callbacks all report unchanged, the forced modifier mark 128 is
            // present, and bit 0 is clear.
            val usedModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                // The composing path always uses ModifierCompanion.INSTANCE, so the caller's
                // modifier survives only on the skip path and in the restart block.
                usedModifier = ModifierCompanion.INSTANCE
                val value = holder.state.value as LoadState
                // For any state that is not loaded, the restart group is closed here before
                // returning. Returning without endRestartGroup would leave the group open.
                if (value !is LoadedState) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.block = StateContentRestart(holder, onAction, usedModifier, callbacks, changed, 0)
                    }
                    return
                }
                // A state that reports a change, or an Empty slot on first composition, rebuilds
                // the LoadedItem through Converters.convert. An unchanged state reuses the
                // remembered item without converting again.
                val valueChanged = composerImpl.changed(value)
                var item = composerImpl.rememberedValue()
                if (valueChanged || item === ComposerCompanion.Empty) {
                    item = LoadedItem(Converters.convert(value.data))
                    composerImpl.updateRememberedValue(item)
                }
                // The mask 0x1ff0 passes the onAction, modifier and callbacks slots, which line up
                // with LoadedContent.content's second to fourth arguments. The item's slot gets no
                // bits.
                LoadedContent.content(item as LoadedItem, onAction, usedModifier, callbacks, composerImpl, dirty and 0x1ff0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = StateContentRestart(holder, onAction, usedModifier, callbacks, changed, 1)
            }
        }

        // Lays out a top-start Box node whose children are content followed by StateContent for
        // the same holder. With enabled true, the box also gets a tap gesture handler built from
        // holder.
        @JvmStatic
        fun StateBox(
            holder: LoadStateHolder,
            onAction: Function0<*>?,
            callbacks: ContentCallbacks?,
            modifier: Modifier?,
            enabled: Boolean,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-84584070)
            // Slots in this mask: holder 0xe, onAction 0x70, callbacks 0x380, modifier 0x1c00
            // (forced to 0xc00), enabled 0xe000 and content 0x70000.
            var holderDirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(holder)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                holderDirty = holderDirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
            }
            // The modifier is always treated as defaulted.
            var dirty = (if ((changed and 0x180) == 0) {
                holderDirty or (if (composerImpl.changedInstance(callbacks)) 256 else 128)
            } else {
                holderDirty
            }) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // Skipping needs (0x12493 and dirty) == 74898 (0x12492). That requires the unchanged
            // marks 2, 16, 128, 8192 and 65536, plus the forced modifier mark 1024, with bit 0
            // clear.
            val usedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val companion = ModifierCompanion.INSTANCE
                // Without enabled, the box gets the bare companion modifier and no pointer input,
                // so it ignores taps. pointerInput is keyed by GestureKeys.KEY.
                val boxModifier = if (enabled) {
                    PointerInputs.pointerInput(companion, GestureKeys.KEY, TapGestureBlock(holder, null))
                } else {
                    companion
                }
                val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, true)
                // Node setup follows the layout sequence: start a reusable node, create it when
                // inserting or reuse the existing one otherwise, then push the measure policy,
                // composition locals, key hash and modifier into it.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, boxModifier)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.updateNode(NodeSetters.SetMeasurePolicy, composerImpl, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.SetCompositionLocalMap, composerImpl, localMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // The compound key hash is written only on insert or when it differs from the
                // remembered value, so an unchanged hash causes no node update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositeKeyHashes.set(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(NodeSetters.SetModifier, composerImpl, materialized)
                // (dirty shr 15) and 0xe moves content's slot, 0x70000, down to the first slot,
                // which becomes the lambda's changed value.
                content.invoke(composerImpl, (dirty shr 15) and 0xe)
                // The mask 0x7e keeps the holder and onAction slots where StateContent expects
                // them. Shifting left by 3 moves callbacks from 0x380 to 0x1c00, StateContent's
                // callbacks slot. StateContent gets null for its modifier.
                StateContent(holder, onAction, null, callbacks, composerImpl, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
                composerImpl.end(true)
                // The restart block receives the companion modifier, so a restarted call also
                // starts without the caller's modifier.
                usedModifier = companion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = StateBoxRestart(holder, onAction, callbacks, usedModifier, enabled, content, changed)
            }
        }

        // Draws a full-width horizontal line as a background-filled Box. Defaults bit 2 selects
        // the default color, 4 the default thickness and 8 the default indent.
        @JvmStatic
        fun Divider(
            modifier: Modifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var colorValue = color
            var thicknessValue = thickness
            var indent = startIndent
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1249392198)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                // A defaulted color is never compared, so its slot reads unchanged (16) even
                // before the default is resolved.
                val colorFlag = if ((defaults and 2) == 0 && composerImpl.changed(colorValue)) 32 else 16
                dirty = dirty or colorFlag
            }
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                // A defaulted thickness marks its slot with 0x180 without calling changed.
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(thicknessValue)) 256 else 128)
            }
            // OR-ing 0xc00 treats the indent slot as unchanged, so the 0x16db mask equals 1170
            // only when modifier, color and thickness report unchanged (2, 16, 128) and bit 0 is
            // clear.
            if (((dirty or 0xc00) and 0x16db) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // When bit 0 of changed is set and the defaults group is still valid, the default
                // expressions are skipped and the passed values are kept.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    if ((defaults and 2) != 0) {
                        // The default color is the theme's onSurface from LocalColors with its
                        // alpha set to 0.12.
                        colorValue = ColorOps.copyAlpha(
                            0.12f,
                            (composerImpl.consume(ColorLocals.LocalColors) as Colors).onSurface()
                        )
                    }
                    if (thicknessDefault != 0) {
                        thicknessValue = 1f
                    }
                    if ((defaults and 8) != 0) {
                        indent = 0f
                    }
                }
                composerImpl.endDefaults()
                val companion = ModifierCompanion.INSTANCE
                // A non-zero indent becomes start padding, and zero adds no padding modifier at
                // all.
                val indentModifier = if (indent != 0.0f) {
                    PaddingKt.padding(companion, indent, 0.0f, 0.0f, 0.0f, 14)
                } else {
                    companion
                }
                composerImpl.startReplaceGroup(1228914189)
                // A zero thickness draws a single pixel line.
                val targetThickness = if (Dp.isEqual(thicknessValue, 0.0f)) {
                    // Example: at density 2.0, a zero thickness becomes 0.5, which is exactly one
                    // pixel.
                    1.0f / (composerImpl.consume(CompositionLocals.LocalDensity) as androidx.compose.ui.unit.Density).density()
                } else {
                    thicknessValue
                }
                composerImpl.end(false)
                // The modifier chain runs: caller modifier, indent padding, full width, the
                // computed height, then the background color in a rectangle shape.
                Boxes.box(
                    Backgrounds.background(
                        SizeKt.height(SizeKt.fillMaxWidth(modifier.then(indentModifier), 1.0f), targetThickness),
                        colorValue,
                        Shapes.Rectangle
                    ),
                    composerImpl,
                    0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved color, thickness and indent together
                // with the original defaults bits.
                scope.block = DividerRestart(modifier, colorValue, thicknessValue, indent, changed, defaults)
            }
        }

        // Shows Components.sheet with a remembered content lambda built from modes, the current
        // mode and a dismiss wrapper. It has no skip branch, so the sheet call runs on every
        // recomposition.
        @JvmStatic
        fun BackgroundModeSheet(
            modifier: Modifier,
            visible: Boolean,
            onDismiss: Function0<*>?,
            currentBackgroundMode: State,
            modes: Array<BackgroundMode>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-264538488)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(currentBackgroundMode)) 2048 else 1024)
            }
            // The defaults group contains no default expressions and only keeps the group
            // structure in place.
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            // The cast requires currentBackgroundMode to be a MutableState at runtime, or it
            // throws ClassCastException. The dismiss wrapper does nothing when onDismiss is null.
            val sheetContent = ComposableLambdas.rememberComposableLambda(
                1883584763,
                BackgroundModeSheetContent(modes, currentBackgroundMode as androidx.compose.runtime.MutableState<Any?>, { onDismiss?.invoke() }),
                composerImpl
            )
            // Shifting right by 3 moves visible from 0x70 to 0xe and onDismiss from 0x380 to 0x70,
            // the first two sheet parameters. Shifting left by 6 moves modifier from 0xe to 0x380,
            // the third.
            val shifted = dirty shr 3
            Components.sheet(
                visible, onDismiss, modifier, 0L, null, null, sheetContent, composerImpl,
                (shifted and 0x70) or ((shifted and 0xe) or 0x180000) or ((dirty shl 6) and 0x380), 56
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BackgroundModeSheetRestart(modifier, visible, onDismiss, currentBackgroundMode, modes, changed, 1)
            }
        }

        // The dirty slots follow label (0xe), value (0x70) and onClick (0x380), not the
        // declaration order, and the restart block is built in that same order.
        @JvmStatic
        fun LabeledButton(value: Int, changed: Int, onClick: Function0<*>?, composer: Composer, label: String) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(582501744)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            // 0x2db masked to 146, which is 2 + 16 + 128, skips only when label, value and onClick
            // all report unchanged.
            if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // (dirty shr 6) and 0xe moves onClick's slot to clickableItem's first argument.
                // label and value reach the button only through the remembered LabelContent
                // lambda.
                Components.clickableItem(
                    onClick, null, false, null, null,
                    ComposableLambdas.rememberComposableLambda(-352815277, LabelContent(label, value, 0), composerImpl),
                    composerImpl,
                    ((dirty shr 6) and 0xe) or 0x30000,
                    30
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = LabelButtonRestart(label, value, onClick, changed, 2)
            }
        }

        // Wraps the outer saveable state registry in a LazySaveableStateHolder kept by
        // rememberSaveable, then provides that holder as LocalSaveableStateRegistry so content
        // saves its state into the holder.
        @JvmStatic
        fun LazySaveableStateHolderProvider(content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(674185128)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The registry is the single rememberSaveable input, so a different registry
                // instance leads to a different holder.
                val inputs = arrayOfNulls<Any>(1)
                val registryLocal = SaveableLocals.LocalSaveableStateRegistry
                val registry = composerImpl.consume(registryLocal) as androidx.compose.runtime.saveable.SaveableStateRegistry
                inputs[0] = registry
                // The saver stores the holder through SaveHolderLambda and restores it with
                // RestoreHolderLambda bound to the same registry.
                val saver = SaverImpl(SaveHolderLambda.INSTANCE, RestoreHolderLambda(registry, 1))
                val registryChanged = composerImpl.changedInstance(registry)
                // The factory is remembered and rebuilt only when the registry instance changes.
                var factory = composerImpl.rememberedValue()
                if (registryChanged || factory === ComposerCompanion.Empty) {
                    factory = HolderFactory(registry, 2)
                    composerImpl.updateRememberedValue(factory)
                }
                val holder = Components.rememberSaveable(
                    inputs, saver, null, factory as Function0<*>, composerImpl, 0, 4
                ) as LazySaveableStateHolder
                // Inside provideLocal, content sees the holder, not the outer registry, under
                // LocalSaveableStateRegistry.
                ComposeRuntime.provideLocal(
                    registryLocal.provides(holder),
                    ComposableLambdas.rememberComposableLambda(1863926504, HolderContent(holder, content, 4), composerImpl),
                    composerImpl,
                    56
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = HolderProviderRestart(content, changed, 0)
            }
        }

        // Resolves the purchase view model and the billing model, then collects the subscription
        // and product flows as State. It installs a back handler and composes PremiumHostContent
        // with LocalConfig and LocalActivity overridden. It has no skip branch.
        @JvmStatic
        fun PremiumHost(
            navController: androidx.navigation.NavHostController,
            enabled: Boolean,
            activityGetter: (Composer, Int) -> Any?,
            screenContent: Function3<*, *, *, *>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(929980302)
            composerImpl.startReplaceableGroup(-27815870)
            // Throws IllegalStateException when LocalView's tree has no ViewModelStoreOwner.
            val owner = (composerImpl.consume(LocalView) as View).findViewTreeViewModelStoreOwner()
                ?: throw IllegalStateException("Required value was null.")
            composerImpl.startReplaceGroup(1890788296)
            val factory = HiltViewModels.createFactory(owner, composerImpl)
            composerImpl.startReplaceGroup(1729797275)
            // Owners that provide default creation extras pass them on, and any other owner falls
            // back to EmptyCreationExtras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                viewmodel.EmptyCreationExtras.INSTANCE
            }
            val viewModel = ViewModels.get(BuyNowRequestPremiumContentVM::class.java, owner, factory, extras, composerImpl)
            ComposerGroups.endGroups(composerImpl, false, false, false)
            val vm = viewModel as BuyNowRequestPremiumContentVM
            val activityLocal = ActivityLocals.LocalActivity
            // This activity is read before LocalActivity is overridden below. PremiumHostContent
            // therefore receives this outer activity, while its descendants see the one returned
            // by activityGetter.
            val activity = composerImpl.consume(activityLocal) as Activity
            val model = ComposeHelpers.billingViewModel(composerImpl)
            val subscriptionState = ComposeRuntime.collectAsState(model.isSubscribed, composerImpl, 8)
            // The scope holder is created only when the slot reads Empty; otherwise the stored
            // holder is used, and the coroutine scope is taken from it on each pass.
            val remembered = composerImpl.rememberedValue()
            val scopeHolder = if (remembered === ComposerCompanion.Empty) {
                ScopeRemembering.rememberCanceller(ComposeRuntime.createCompositionCoroutineScope(composerImpl), composerImpl)
            } else {
                remembered
            }
            val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
            BackHandlers.backHandler(0, 1, PremiumBackEffect(navController, model, coroutineScope, 0), composerImpl, false)
            val productsState = ComposeRuntime.collectAsState(model.products, composerImpl, 8)
            ComposeRuntime.provideLocals(
                arrayOf(
                    AppCompositionLocals.LocalConfig.provides(PremiumScreenConfig.DEFAULT),
                    activityLocal.provides(activityGetter.invoke(composerImpl, (changed shr 6) and 0xe) as Activity)
                ),
                ComposableLambdas.rememberComposableLambda(
                    873099982,
                    PremiumHostContent(
                        screenContent, subscriptionState, productsState, navController, model, coroutineScope, activity, vm
                    ),
                    composerImpl
                ),
                composerImpl,
                56
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PremiumHostRestart(navController, enabled, activityGetter, screenContent, changed)
            }
        }

        // Composes the empty-projects screen: a full-size padded column with a title, an image and
        // two lines of text. It takes no parameters, so it skips whenever changed is 0 and the
        // composer allows skipping.
        @JvmStatic
        fun EmptyProjects(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1555948895)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val horizontalAlignment = Alignments.CenterHorizontally
                val verticalArrangement = Arrangements.Center
                val companion = ModifierCompanion.INSTANCE
                val filled = SizeKt.fillMaxSize(companion, 1.0f)
                // spacing (8) serves both as the second padding value and as the gap between the
                // message and the hint.
                val spacing = 8f
                val padded = PaddingKt.symmetricPadding(filled, 16f, spacing)
                val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    verticalArrangement, horizontalAlignment, composerImpl, 54
                )
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, padded)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.updateNode(NodeSetters.SetMeasurePolicy, composerImpl, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.SetCompositionLocalMap, composerImpl, localMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositeKeyHashes.set(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(NodeSetters.SetModifier, composerImpl, materialized)
                val title = StringResources.stringResource(composerImpl, R.string.my_projects)
                val titleModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                val textColor = AppColors.primaryText
                val titleWeight = FontWeight.Bold
                // The title is 24 sp, bold and full width, with its size packed into a text-unit
                // Long by sp.
                Texts.text(
                    title, titleModifier, textColor, sp(24), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199728, 0, 131024
                )
                // Weights 1 here and 2 at the end split the leftover height one to two. With 300
                // left over, 100 goes above the image and 200 below the hint text.
                Spacers.spacer(composerImpl, ColumnScopeInstance.weight(companion, 1.0f))
                ComposeHelpers.image(
                    PainterResources.painterResource(R.drawable.img_home, composerImpl, 0),
                    "empty image", null, null, null, 0.0f, null, composerImpl, 56, 124
                )
                Spacers.spacer(composerImpl, SizeKt.height(companion, 20f))
                val message = StringResources.stringResource(composerImpl, R.string.empty_projects)
                val bodyWeight = FontWeight.Medium
                Texts.text(
                    message, null, textColor, sp(17), null, bodyWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 131026
                )
                Spacers.spacer(composerImpl, SizeKt.height(companion, spacing))
                Texts.text(
                    StringResources.stringResource(composerImpl, R.string.oddy_create_project), null,
                    AppColors.secondaryText, sp(13), null, bodyWeight, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 130514
                )
                Spacers.spacer(composerImpl, ColumnScopeInstance.weight(companion, 2.0f))
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = EmptyProjectsRestart(changed, 1)
            }
        }

        // Draws one selection handle for manager, remembering a drag observer, an offset provider
        // and a pointer-input block across recompositions.
        @JvmStatic
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            manager: TextFieldSelectionManager,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1344558920)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(manager)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // startBits == 4 means isStartHandle changed. That rebuilds both the observer and
                // the provider, since each is built for one handle side.
                val startBits = dirty and 0xe
                val observerInvalid = (startBits == 4) or composerImpl.changed(manager)
                // Slots are read in a fixed order: observer, then provider, then drag block.
                // Reordering these calls would give each one another's remembered value.
                var observer = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (observerInvalid || observer === empty) {
                    observer = HandleDragObserver(manager, isStartHandle)
                    composerImpl.updateRememberedValue(observer)
                }
                val dragObserver = observer as androidx.compose.foundation.text.TextDragObserver
                // The provider checks manager with changedInstance, while the observer uses
                // changed, so each follows its own test for rebuilding.
                val providerInvalid = composerImpl.changedInstance(manager) or (startBits == 4)
                var provider = composerImpl.rememberedValue()
                if (providerInvalid || provider === empty) {
                    provider = HandlePositionProvider(manager, isStartHandle)
                    composerImpl.updateRememberedValue(provider)
                }
                val offsetProvider = provider as androidx.compose.foundation.text.selection.OffsetProvider
                // collapsed is true when the selection range is empty, and it is passed to the
                // handle.
                val collapsed = TextRange.collapsed(manager.value().selection)
                val companion = ModifierCompanion.INSTANCE
                val dragObserverChanged = composerImpl.changedInstance(dragObserver)
                var dragBlock = composerImpl.rememberedValue()
                // A new drag block is created only for a new observer instance. pointerInput
                // receives that observer as its key.
                if (dragObserverChanged || dragBlock === empty) {
                    dragBlock = HandleDragBlock(dragObserver, null)
                    composerImpl.updateRememberedValue(dragBlock)
                }
                // (dirty shl 3) and 0x3f0 moves isStartHandle and direction up one slot, matching
                // their second and third positions in selectionHandle. offsetProvider gets no
                // bits.
                SelectionHandles.selectionHandle(
                    offsetProvider, isStartHandle, direction, collapsed, 0L,
                    PointerInputs.pointerInput(companion, dragObserver, dragBlock as Function2<*, *, *>),
                    composerImpl,
                    (dirty shl 3) and 0x3f0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SelectionHandleRestart(isStartHandle, direction, manager, changed)
            }
        }

        // Replaces an identical SPAN_EXCLUSIVE_EXCLUSIVE (33) span of the same type before setting the new one.
        @JvmStatic
        fun setSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Spans of the same class that only overlap, or that cover the same range with other
            // flags, are kept. Example: an existing span with flag 33 on 2..5 is removed before
            // the new one on 2..5 is set, but one on 2..6 stays.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        // Returns end minus start, clamped to 0..maxLength. Example: start 5 and end 3 give 0,
        // while start 2, end 10 and maxLength 4 give 4.
        @JvmStatic
        fun clampLength(start: Int, maxLength: Int, end: Int): Int {
            return Math.min(Math.max(0, end - start), maxLength)
        }

        // A Long with its unit bits clear throws IllegalArgumentException, while values built by
        // sp pass.
        @JvmStatic
        fun requireSpecified(textUnit: Long) {
            if (isUnspecified(textUnit)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        // Each condition goes to ComposeHelpers.checkArgument: count and both offsets must be
        // non-negative, and both ranges must fit their sizes. Example: sourceSize 10, sourceOffset
        // 8 and count 3 give 11 > 10 on the fourth check.
        @JvmStatic
        fun checkCopyRange(sourceOffset: Int, targetSize: Int, targetOffset: Int, count: Int, sourceSize: Int) {
            ComposeHelpers.checkArgument(count >= 0)
            ComposeHelpers.checkArgument(sourceOffset >= 0)
            ComposeHelpers.checkArgument(targetOffset >= 0)
            ComposeHelpers.checkArgument(sourceOffset + count <= sourceSize)
            ComposeHelpers.checkArgument(targetOffset + count <= targetSize)
        }

        // Both flags default to false. The receiver is wrapped in a UserDictionaryCallback and
        // passed as the handler's third argument.
        @JvmStatic
        fun UserDictionarySource.completionHandlerWithUserDictionary(
            enabled: Boolean = false,
            autoComplete: Boolean = false
        ): CompletionHandler {
            val callback = UserDictionaryCallback(this, 14)
            return CompletionHandler(enabled, autoComplete, callback)
        }

        // Fast cube root: a bit-level estimate refined by two Newton steps.
        @JvmStatic
        fun cbrt(value: Float): Float {
            // Each refinement is a Newton step for x³ = value: x − (x − value/x²)/3. Example for
            // 27 from an estimate of 3.1: 27/9.61 ≈ 2.8096, so the step gives about 3.0032, and
            // the second step lands near 3.0000.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Registers a BodyEffect made from body and key through ComposeRuntime.sideEffect on every
        // composition that is not skipped. It skips only when key and body both report unchanged,
        // with 0x5b masked to 18.
        @JvmStatic
        fun KeyedEffect(key: Any?, body: Function1<*, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1743214529)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(key)) 4 else 2) or changed
            } else {
                changed
            }
            val withBody = if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.changedInstance(body)) 32 else 16)
            } else {
                dirty
            }
            if ((withBody and 0x5b) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                ComposeRuntime.sideEffect(BodyEffect(body, 11, key), composerImpl)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = KeyedEffectRestart(key, body, changed, 16)
            }
        }

        // Calls AppService.getInstance() on every call; nothing is cached here.
        @JvmStatic
        fun appService(): AppService {
            return AppService.getInstance()
        }

        // Maps the EXIF rotation codes 3, 6 and 8 to 180, 90 and 270 degrees. Every other code,
        // including 1, returns 0.
        @JvmStatic
        fun exifOrientationToDegrees(orientation: Int): Int {
            return when (orientation) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }

        // A resource id of 0 means the attribute holds no resource reference, so null is returned.
        // Otherwise the drawable is loaded from the context's resources.
        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            val resourceId = array.getResourceId(index, 0)
            return if (resourceId == 0) null else context.resources.getDrawable(resourceId)
        }

        // Installs a default RoundingParams on the builder the first time it finds none, then
        // returns the builder's own instance. Changes the caller makes to the result therefore
        // apply to the builder.
        @JvmStatic
        fun getRoundingParams(builder: DraweeHierarchyBuilder): RoundingParams? {
            if (builder.roundingParams == null) {
                val params = RoundingParams()
                params.roundingMethod = RoundingMethod.BITMAP_ONLY
                params.roundAsCircle = false
                params.cornersRadii = null
                params.overlayColor = 0
                params.borderWidth = 0.0f
                params.borderColor = 0
                params.padding = 0.0f
                // The defaults are bitmap-only rounding, no circle, no corner radii, and zero for
                // overlay color, border width, border color and padding.
                builder.roundingParams = params
            }
            return builder.roundingParams
        }

        // getInt falls back to -2 when the attribute is missing, which reaches the else branch and
        // throws. An explicit -1 returns null, and 0 to 8 each select a ScaleTypes constant.
        @JvmStatic
        fun getScaleTypeFromXml(array: TypedArray, index: Int): AbstractScaleType? {
            return when (array.getInt(index, -2)) {
                -1 -> null
                0 -> ScaleTypes.FIT_XY
                1 -> ScaleTypes.FIT_START
                2 -> ScaleTypes.FIT_CENTER
                3 -> ScaleTypes.FIT_END
                4 -> ScaleTypes.CENTER
                5 -> ScaleTypes.CENTER_INSIDE
                6 -> ScaleTypes.CENTER_CROP
                7 -> ScaleTypes.FOCUS_CROP
                8 -> ScaleTypes.FIT_BOTTOM_START
                else -> throw RuntimeException("XML attribute not specified!")
            }
        }

        // 4294967296L holds the type bits of an sp text unit.
        @JvmStatic
        fun sp(value: Double): Long {
            // Converts to Float first, so a Double's extra precision is dropped before packing.
            return pack(value.toFloat(), 4294967296L)
        }

        // Uses the same packing as the Double overload, so sp(17) stores 17f in the low 32 bits.
        @JvmStatic
        fun sp(value: Int): Long {
            return pack(value.toFloat(), 4294967296L)
        }

        // Returns true only when the manager has state with layout coordinates and the handle
        // position lies inside those coordinates' window bounds. Edges count as inside, so an x
        // equal to bounds.right is visible. Missing state or coordinates give false.
        @JvmStatic
        fun isHandleInVisibleBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
            val state = manager.state
            var visible = false
            if (state != null) {
                val coordinates = state.layoutCoordinates()
                if (coordinates != null) {
                    val bounds = LayoutCoordinatesUtils.boundsInWindow(coordinates)
                    val position = manager.getHandlePosition(isStartHandle)
                    val x = Offsets.getX(position)
                    if (bounds.left <= x && x <= bounds.right) {
                        val y = Offsets.getY(position)
                        if (bounds.top <= y && y <= bounds.bottom) {
                            visible = true
                        }
                    }
                }
            }
            return visible
        }
    }
}
