/*
 * Collects unrelated top-level helpers. Focus-search geometry works over android.graphics.Rect: r
 * tests beam overlap, z tests direction, B and C give the distances along and across the move, and
 * q ranks two candidates by combining r and B. Other helpers parse OkHttp Cache-Control headers,
 * keep a saveable navigation controller (F, built by m), export stage elements to PNG (H writes
 * through G), pack and clamp text ranges (k, u), and cover small collection, formatting and
 * pointer tasks. The largest piece, j, is a Compose text-editing overlay that keeps every style
 * value in local state, restores it from TextEditVM once and feeds it to the selected TextElement
 * through J. The only shared state between calls is the a_4 field and the executor kept in
 * ExecutorConfig, which w creates on first use.
 */
@file:JvmName("d_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.bumptech.glide

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.relocation.AndroidBringIntoViewParent
import androidx.compose.foundation.relocation.LocalBringIntoViewParent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.util.fastAny
import androidx.core.graphics.withMatrix
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

import back.PredictiveBackCallback
import buttons.CircleIconButton
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.garlero.sidebyside.R
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import components.CanvasState
import app.ui.compose.ColorState
import components.ShadowSettings
import components.ValueSlider
import components.appColors
import editor.EditorTab
import effects.OnChange
import elements.TextElement
import executors.ExecutorConfig
import fonts.FontInfo
import fonts.defaultFont
import palette.ColorFill
import stage.CanvasBounds
import stage.Stage
import stage.invalidate
import shadow.ShadowStyle
import elements.fillColor
import elements.fillAlpha
import elements.strokeColor
import elements.strokeAlpha
import elements.backgroundColor
import elements.backgroundAlpha
import elements.borderColor
import elements.borderAlpha
import elements.align
import elements.canvasBounds
import elements.canvasOffset
import elements.cornerRadius
import components.width
import components.height
import components.x
import components.y
import components.cornerRadius
import components.offset
import components.blurRadius
import state.color
import state.alpha
import app.stage.StageElement
import state.rememberColorState
import textedit.ui.TextHeightMeasure
import textfield.EditableText
import app.sticker.ui.StickerStateLambda
import texteditor.canvasBorders
import theme.AccentColor
import tools.ToolPanel
import tools.ToolsPanel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.internal.toNonNegativeInt

@JvmField
var a_4: Thread? = null

/**
 * True only for a non-null uri whose scheme is exactly "content" and whose authority is exactly
 * "media"; both comparisons are case-sensitive, so "Content" or "MEDIA" gives false.
 */
fun A(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme &&
            "media" == uri.authority
}

/** Distance between the near edges of the two rects along [direction], never negative. */
fun B(direction: Int, origin: Rect, focusedRect: Rect): Int {
    // For left and up, the reference edge is the origin's near edge and the other edge is the
    // candidate's far edge, so the subtraction is positive only when the candidate lies wholly
    // beyond the origin. Example: FOCUS_LEFT with origin.left 100 and focusedRect.right 60 gives
    // 40, while focusedRect.right 120 gives max(0, -20) = 0.
    val referenceEdge: Int
    val focusedEdge: Int
    when (direction) {
        FOCUS_LEFT -> {
            referenceEdge = origin.left
            focusedEdge = focusedRect.right
        }

        FOCUS_UP -> {
            referenceEdge = origin.top
            focusedEdge = focusedRect.bottom
        }

        // For right and down the roles swap, so the value is still candidate edge minus origin
        // edge: origin.right 200 and focusedRect.left 230 give 30.
        FOCUS_RIGHT -> {
            referenceEdge = focusedRect.left
            focusedEdge = origin.right
        }

        FOCUS_DOWN -> {
            referenceEdge = focusedRect.top
            focusedEdge = origin.bottom
        }

        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    return Math.max(0, referenceEdge - focusedEdge)
}

/**
 * Offset between the two centres on the axis across the move, used as the minor distance; halves
 * use integer division, so odd widths truncate. Example: FOCUS_UP, origin left 0 width 100 (centre
 * 50), candidate left 30 width 41 (centre 30 + 20 = 50) gives 0.
 */
fun C(direction: Int, origin: Rect, focusedRect: Rect): Int {
    return when (direction) {
        FOCUS_UP, FOCUS_DOWN -> Math.abs(
            (origin.left + origin.width() / 2) - (focusedRect.left + focusedRect.width() / 2)
        )

        FOCUS_LEFT, FOCUS_RIGHT -> Math.abs(
            (origin.top + origin.height() / 2) - (focusedRect.top + focusedRect.height() / 2)
        )

        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Keeps only the required arguments, meaning neither nullable nor with a default, and then returns
 * those keys the predicate reports as missing, in the map's iteration order. A null map value
 * makes the !! throw NullPointerException, so every key must map to a NavArgument.
 */
fun Map<String, NavArgument?>.D(
    isArgumentMissing: (String) -> Boolean
): List<String> {
    return filter {
        val navArgument = it.value!!
        !navArgument.isNullable && !navArgument.isDefaultValuePresent
    }.keys.filter { missingKey -> isArgumentMissing(missingKey) }
}

fun E(headers: Headers): CacheControl {
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false

    var canUseHeaderValue = true
    var headerValue: String? = null

    var i = 0
    val size = headers.size
    while (i < size) {
        val name = headers.name(i)
        val value = headers.value(i)

        // The first Cache-Control value is remembered. A later one only clears canUseHeaderValue,
        // but its directives are still parsed and merged below.
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue != null) {
                canUseHeaderValue = false
            } else {
                headerValue = value
            }
        } else if (name.equals("Pragma", ignoreCase = true)) {
            canUseHeaderValue = false
        } else {
            ++i
            continue
        }
        // Scans the value as a list of directives split by ',' or ';'. Example "max-age=60,
        // no-cache": the first pass reads directive "max-age" with parameter "60" and stops on
        // ','. The next pass sees ',' at once, yields an empty directive that matches nothing and
        // consumes the comma. The last pass trims " no-cache".
        var pos = 0
        while (pos < value.length) {
            val tokenStart = pos
            // A directive name ends at '=', ',' or ';', or at the end of the value.
            while (pos < value.length && !"=,;".contains(value[pos])) {
                pos++
            }
            val directive = value.substring(tokenStart, pos).trim()
            val parameter: String?
            if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                pos++ // consume ',' or ';' (if necessary)
                parameter = null
            } else {
                // After '=', spaces and tabs are skipped so "max-age= 60" still reads "60".
                pos++ // consume '='
                pos = value.skipWhitespace(pos)

                // quoted string
                if (pos < value.length && value[pos] == '\"') {
                    pos++ // consume '"' open quote
                    val parameterStart = pos
                    // The parameter runs up to the next double quote. Commas and semicolons inside
                    // the quotes do not split directives.
                    val closeQuote = value.indexOf('"', pos)
                    // okhttp's own parse cannot read an unterminated quote, so the raw text is not
                    // handed on.
                    if (closeQuote == -1) canUseHeaderValue = false
                    // An unterminated quote takes the rest of the value. The following pos++
                    // leaves pos at length + 1, which ends the loop.
                    pos = if (closeQuote == -1) value.length else closeQuote
                    parameter = value.substring(parameterStart, pos)
                    pos++ // consume '"' close quote
                } else {
                    // An unquoted parameter runs up to the next ',' or ';' and is trimmed, so
                    // "max-age = 60 ;" yields "60".
                    val parameterStart = pos
                    while (pos < value.length && !",;".contains(value[pos])) {
                        pos++
                    }
                    parameter = value.substring(parameterStart, pos).trim()
                }
            }
            // Directive names are matched case-insensitively; unknown names, including the empty
            // one produced by separators, are ignored.
            if ("no-cache".equals(directive, ignoreCase = true)) {
                noCache = true
            } else if ("no-store".equals(directive, ignoreCase = true)) {
                noStore = true
            } else if ("max-age".equals(directive, ignoreCase = true)) {
                // toNonNegativeInt falls back to -1 when the parameter is absent or not a number,
                // so "max-age" alone or "max-age=abc" leaves the field unset.
                maxAgeSeconds = parameter.toNonNegativeInt(-1)
            } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
            } else if ("private".equals(directive, ignoreCase = true)) {
                isPrivate = true
            } else if ("public".equals(directive, ignoreCase = true)) {
                isPublic = true
            } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                mustRevalidate = true
            } else if ("max-stale".equals(directive, ignoreCase = true)) {
                // max-stale differs: a missing or unparsable value becomes Int.MAX_VALUE, so a
                // bare "max-stale" accepts a response of any staleness.
                maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
            } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                minFreshSeconds = parameter.toNonNegativeInt(-1)
            } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                onlyIfCached = true
            } else if ("no-transform".equals(directive, ignoreCase = true)) {
                noTransform = true
            } else if ("immutable".equals(directive, ignoreCase = true)) {
                immutable = true
            }
        }
        ++i
    }
    // Dropping the raw text here leaves the parsed fields unchanged; only headerValue is affected.
    if (!canUseHeaderValue) {
        headerValue = null
    }
    return CacheControl(
        noCache,
        noStore,
        maxAgeSeconds,
        sMaxAgeSeconds,
        isPrivate,
        isPublic,
        mustRevalidate,
        maxStaleSeconds,
        minFreshSeconds,
        onlyIfCached,
        noTransform,
        immutable,
        headerValue
    )
}

/** Returns the index of the first character at or after [startIndex] that isn't a space or a tab. */
private fun String.skipWhitespace(startIndex: Int): Int {
    // Only space and tab count as whitespace. When the rest of the string is whitespace the result
    // equals length, which callers treat as end of input.
    var index = startIndex
    while (index < length) {
        val c = this[index]
        if (c != ' ' && c != '\t') {
            break
        }
        index++
    }
    return index
}

/**
 * Returns a NavHostController that survives recomposition and saved-state restore. A fresh
 * controller comes from m, and the Saver stores saveState() in a Bundle and, on restore, builds a
 * new controller through m before calling restoreState on it.
 */
@Composable
fun F(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    // The navigators are the keys, so passing a different set creates a new controller instead of
    // reusing the saved one.
    return rememberSaveable(
        *navigators,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { m(context).apply { restoreState(it) } }
        )
    ) {
        m(context)
    }.apply {
        // Runs on every composition, for both fresh and restored controllers, registering the
        // caller's navigators after the three that m adds.
        for (navigator in navigators) {
            navigatorProvider.addNavigator(navigator)
        }
    }
}

/** Renders [element] into a bitmap padded by 20px on each side and writes it to [file]. */
suspend fun G(element: StageElement, file: File): Boolean {
    // Stays true unless writing the file throws IOException.
    var success = true
    val bounds = RectF()
    element.getBounds(bounds)
    // A negative inset grows the rect by 20 on every side. Example: bounds 100..300 wide become
    // 80..320, so the bitmap is 240 px wide; toInt truncates fractional sizes.
    bounds.inset(-20.0f, -20.0f)
    val bitmap = Bitmap.createBitmap(bounds.width().toInt(), bounds.height().toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The two translations net to (-bounds.left, -bounds.top) of the padded rect, so its top-left
    // corner lands on the bitmap's origin.
    canvas.translate(-bounds.left - 20.0f, -bounds.top - 20.0f)
    canvas.translate(20.0f, 20.0f)
    // A colour of 0 is fully transparent ARGB, so pixels the element does not cover stay
    // transparent in the PNG.
    canvas.drawColor(0)
    // The element is drawn under the inverse of its own transform matrix, with 0L as the second
    // draw argument.
    val inverse = Matrix()
    element.transform.invert(inverse)
    canvas.withMatrix(inverse) {
        element.draw(this, 0L)
    }
    // Only the PNG encode and file write run on the IO dispatcher. Quality 100 is passed, which
    // the PNG encoder ignores because the format is lossless.
    withContext(Dispatchers.IO) {
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            success = false
        }
    }
    // Frees the pixel memory once the write has finished, whether or not it succeeded.
    bitmap.recycle()
    return success
}

/**
 * Exports the element to a fixed file name in the app cache directory, so each call overwrites the
 * previous export. The callback receives that file only after a successful write.
 */
suspend fun H(element: StageElement, application: Application, onSaved: (File) -> Unit) {
    val file = File(application.cacheDir, "tmp_stage_save.png")
    // A failed write returns silently; onSaved is not called and nothing reports the error.
    if (!G(element, file)) {
        return
    }
    withContext(Dispatchers.IO) {
        // onSaved runs on Dispatchers.IO and is called only when G wrote the file.
        onSaved(file)
    }
}

/**
 * Asks the nearest bring-into-view parent to scroll so that rect, or the node's whole bounds when
 * rect is null, becomes visible. A node that is not attached returns at once, before its layout
 * coordinates are requested.
 */
suspend fun I(node: DelegatableNode, rect: androidx.compose.ui.geometry.Rect?) {
    if (!node.node.isAttached) {
        return
    }
    val layoutCoordinates = node.requireLayoutCoordinates()
    val parent = if (!node.node.isAttached) {
        null
    } else {
        (node as CompositionLocalConsumerModifierNode).currentValueOf(LocalBringIntoViewParent)
            ?: AndroidBringIntoViewParent(node)
    }
    parent?.bringChildIntoView(layoutCoordinates) {
        // The rect is in the node's own coordinates, so the default is (0, 0) to the node's size.
        rect ?: layoutCoordinates.size.toSize().toRect()
    }
}

/** Pushes the edited style and canvas values into [textElement] whenever they change. */
@Composable
fun J(
    textElement: TextElement?,
    stage: Stage,
    fillColorState: ColorState,
    strokeColorState: ColorState,
    backgroundColorState: ColorState,
    textSizeState: MutableState<Float>,
    letterSpacingState: MutableState<Float>,
    lineSpacingState: MutableState<Int>,
    strokeWidthState: MutableState<Float>,
    alignState: MutableState<Paint.Align>,
    shadowState: State<Shadow>,
    borderColorState: ColorState,
    borderWidthState: MutableState<Float>,
    canvasState: CanvasState
) {
    // With a null element no OnChange calls are composed, so the element-bound updates exist only
    // while a TextElement is selected.
    if (textElement != null) {
        OnChange(fillColorState.color) { textElement.fillColor = it }
        OnChange(fillColorState.alpha) { textElement.fillAlpha = it }
        OnChange(strokeColorState.color) { textElement.strokeColor = it }
        OnChange(strokeColorState.alpha) { textElement.strokeAlpha = it }
        OnChange(backgroundColorState.color) { textElement.backgroundColor = it }
        OnChange(backgroundColorState.alpha) { textElement.backgroundAlpha = it }
        // Only text size, letter spacing, line spacing, stroke width and alignment also call
        // stage.invalidate(); the colour, shadow, border and canvas updates here set the property
        // alone.
        OnChange(textSizeState.value) {
            textElement.textSize = it
            stage.invalidate()
        }
        OnChange(letterSpacingState.value) {
            textElement.letterSpacing = it
            stage.invalidate()
        }
        OnChange(lineSpacingState.value) {
            textElement.lineSpacing = it
            stage.invalidate()
        }
        OnChange(strokeWidthState.value) {
            textElement.strokeWidth = it
            stage.invalidate()
        }
        OnChange(alignState.value) {
            textElement.align = it
            stage.invalidate()
        }
        // The Compose Shadow is flattened into ShadowStyle as blur radius, x offset, y offset and
        // the colour as an ARGB int.
        OnChange(shadowState.value) { textElement.shadow = ShadowStyle(it.blurRadius, it.offset.x, it.offset.y, it.color.toArgb()) }
        OnChange(borderColorState.color) { textElement.borderColor = it }
        OnChange(borderColorState.alpha) { textElement.borderAlpha = it }
        OnChange(borderWidthState.value) { textElement.borderWidth = it }
        // Width and height are combined into one CanvasBounds value, so a single OnChange fires
        // when either of them changes. The derived state recomputes because it reads canvasState's
        // state values.
        val canvasBounds = remember {
            derivedStateOf { CanvasBounds(canvasState.width.value, canvasState.height.value) }
        }
        val canvasOffset = remember {
            derivedStateOf { Offset(canvasState.x.value, canvasState.y.value) }
        }
        OnChange(canvasBounds.value) { textElement.canvasBounds = it }
        OnChange(canvasOffset.value) { textElement.canvasOffset = it }
        OnChange(canvasState.cornerRadius.value) { textElement.cornerRadius = it }
    }
}

/**
 * Starts the suspend block with its receiver as a new coroutine, dispatched through the
 * completion's interceptor and resumed in cancellable mode. resumeCancellableWith is internal to
 * kotlinx.coroutines, which is why the file opts into InternalCoroutinesApi and suppresses
 * invisible-member errors.
 */
fun <R, T> K(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // When creating or dispatching the coroutine throws, the completion is resumed with that
        // failure and the same exception is also rethrown to the caller.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Returns a read-only snapshot. Size 0 gives the shared empty list, size 1 a singleton holding the
 * first element, and larger lists are copied first, so later changes to the source do not show
 * through.
 */
fun <T> L(list: ArrayList<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Same scheme for maps. The LinkedHashMap copy keeps the source's iteration order, and a single
 * entry is read through entries.first().
 */
fun <K, V> M(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }

        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * Axis-aligned bounds of x, y pairs stored flat in the array. Starting at 1 with step 2 visits
 * indices 1, 3, 5 and so on, so with an odd length the last value has no partner and is ignored:
 * size 5 reads (0,1) and (2,3) and skips index 4.
 */
fun N(points: FloatArray): RectF {
    val bounds = RectF(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )
    for (i in 1..<(points.size) step 2) {
        var x = points[i - 1]
        var y = points[i]
        // Round to a precision of 0.1
        x = Math.round(x * 10) / 10f
        y = Math.round(y * 10) / 10f
        bounds.left = if (x < bounds.left) x else bounds.left
        bounds.top = if (y < bounds.top) y else bounds.top
        bounds.right = if (x > bounds.right) x else bounds.right
        bounds.bottom = if (y > bounds.bottom) y else bounds.bottom
    }
    // With at least one point, left <= right and top <= bottom already hold, so sort changes
    // nothing. For an empty or one-element array the infinities are swapped, giving left and top
    // of negative infinity and right and bottom of positive infinity.
    bounds.sort()
    return bounds
}

/** Format the specified message and parameters into a simple printf-style format using `%s` placeholders. */
fun O(template: String, vararg parameters: Any?): String {
    // The vararg array is treated as Array<Any?> so each slot can be overwritten with its string
    // form.
    @Suppress("UNCHECKED_CAST")
    val args = parameters as Array<Any?>
    // The parameters array is converted to strings in place. The output message interleaves
    // the fixed parts of the template with the appropriate parameters.
    val builder = StringBuilder(template.length + (args.size * 16))
    var templateStart = 0
    var parameterIndex: Int

    // Every argument is turned into a string before any placeholder is filled; a null argument
    // becomes "null".
    for (i in args.indices) {
        args[i] =
            try {
                // Any Exception thrown by toString is caught and logged at WARNING. The argument
                // is replaced by "<ClassName@hexIdentityHash threw ExceptionClass>", so one bad
                // argument does not stop the message.
                args[i].toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString =
                    args[i]?.javaClass?.getName() + '@' + Integer.toHexString(
                        System.identityHashCode(
                            args[i]
                        )
                    )

                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
    }

    parameterIndex = 0

    // Only the literal "%s" is a placeholder, and each one takes the next argument. Example: O("a
    // %s b %s", 1) gives "a 1 b %s" because the unused placeholder is copied verbatim.
    while (parameterIndex < args.size) {
        val placeholderStart = template.indexOf("%s", startIndex = templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[parameterIndex])
        templateStart = placeholderStart + 2
        parameterIndex++
    }

    // Copies the template text after the last filled placeholder, or the whole template when there
    // are no arguments.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (parameterIndex < args.size) {
        // Leftover arguments follow in brackets. Example: O("x %s", 1, 2, 3) gives "x 1 [2, 3]".
        builder.append(" [")
        builder.append(args[parameterIndex++])
        while (parameterIndex < args.size) {
            builder.append(", ")
            builder.append(args[parameterIndex++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/** Shows the text size label once [delayMillis] has passed. */
@Composable
fun a(textSizeState: MutableState<Float>, delayMillis: Long) {
    // Starts hidden. LaunchedEffect(Unit) runs once per entry into composition, so a later change
    // of delayMillis has no effect.
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(delayMillis)
        visible.value = true
    }
    // Slides in from below and out downward by the label's full height, since each lambda returns
    // the height it receives.
    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // The size is truncated, not rounded: 128.7 shows as "128".
        Text(text = textSizeState.value.toInt().toString())
    }
}

@Composable
fun b(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
    onDone: () -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    // Header row of close button, centred title and done button, then a 21 dp gap and the caller's
    // content, all inset from the navigation bar.
    Column(modifier.navigationBarsPadding()) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleIconButton(
                Modifier.size(36.dp),
                R.drawable.ic_close,
                ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                MaterialTheme.colors.onBackground,
                { onClose() }
            )
            // weight(1f) gives the title all width left between the two 36 dp buttons, so a long
            // title shrinks rather than pushing them out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            CircleIconButton(
                Modifier.size(36.dp),
                R.drawable.ic_tick,
                ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                Color.White,
                { onDone() }
            )
        }
        Spacer(Modifier.height(21.dp))
        content()
    }
}

/**
 * A modal bottom sheet whose drag gestures are disabled, so it opens and closes only through
 * sheetState. The layout's main content is an empty lambda, so only the sheet and its scrim are
 * drawn. Because sheetState and sheetBackgroundColor have no defaults and follow the defaulted
 * modifier, callers must pass them by name.
 */
@Composable
fun c(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    sheetBackgroundColor: Color,
    sheetContentColor: Color = MaterialTheme.colors.onSurface,
    cornerRadius: Dp = 16.dp
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        sheetElevation = 8.dp,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor
    ) {}
}

/** Shows a paste button while the clipboard holds a uri. */
@Composable
fun BoxScope.d(onPasteClicked: (Uri) -> Unit) {
    // Starts as null and changes only when the listener fires, so a uri already on the clipboard
    // before composition shows no button until the clip changes.
    val clipboardUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val clipboardManager = remember {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        context.getSystemService("clipboard") as ClipboardManager
    }
    DisposableEffect(Unit) {
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            // Only the first item's uri counts; an empty clip or a text-only first item gives null
            // and hides the button.
            clipboardUri.value = clipboardManager.primaryClip
                ?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)
                ?.uri
        }
        clipboardManager.addPrimaryClipChangedListener(listener)
        // The listener is removed when this leaves composition, so it does not keep writing to a
        // forgotten state.
        onDispose { clipboardManager.removePrimaryClipChangedListener(listener) }
    }
    val uri = clipboardUri.value
    if (uri != null) {
        Button(
            onClick = { onPasteClicked(uri) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 20.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black.copy(alpha = 0.6f)),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 3.dp)
        ) {
            // The label is the uri's last path segment, or empty text when the uri has none.
            Text(text = uri.lastPathSegment.orEmpty(), color = Color.White)
        }
    }
}

@Composable
fun e(selectedTab: MutableState<EditorTab>) {
    // Four tab buttons in a fixed order, each with weight 1f, so they share the row width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 18.dp)
    ) {
        val itemModifier = Modifier.weight(1f)
        f(itemModifier, EditorTab.LAYOUT, selectedTab)
        f(itemModifier, EditorTab.SETTINGS, selectedTab)
        f(itemModifier, EditorTab.ADD, selectedTab)
        f(itemModifier, EditorTab.MUSIC, selectedTab)
    }
}

@Composable
fun f(modifier: Modifier, tab: EditorTab, selectedTab: MutableState<EditorTab>) {
    // Tapping writes this tab into the shared state, which recomposes every f in the row. The
    // selected tab gets AccentColor behind white text and the others a transparent background with
    // grey text; the label is the enum constant's name.
    val isSelected = selectedTab.value == tab
    Button(
        onClick = { selectedTab.value = tab },
        modifier = modifier,
        elevation = null,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) AccentColor else Color.Transparent
        )
    ) {
        Text(text = tab.name, color = if (isSelected) Color.White else Color.Gray)
    }
}

@Composable
fun g(textSizeState: MutableState<Float>) {
    Column {
        // The value is written straight back into textSizeState on each change, and the label
        // below reads the same state truncated to an int through the font_size string resource.
        ValueSlider(null, 10.0f, 256.0f, 1.0f, textSizeState.value, { textSizeState.value = it })
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.font_size, textSizeState.value.toInt()),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = appColors().secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(6.dp))
    }
}

@Composable
fun h(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    // rememberUpdatedState lets the callback, created once, call the newest onBack without being
    // rebuilt.
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // The callback is built only once with the first enabled value; the effect below keeps
    // isEnabled in step with later values.
    val backCallBack = remember { PredictiveBackCallback(enabled, onBackScope, currentOnBack) }
    LaunchedEffect(enabled) {
        backCallBack.isEnabled = enabled
    }
    // Throws IllegalStateException with this message when no dispatcher owner is provided.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registering with the lifecycle owner ties the callback to that lifecycle. A new owner or
    // dispatcher disposes the old registration and adds the callback again.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallBack)
        onDispose { backCallBack.remove() }
    }
}

/**
 * Builds the SemanticsNode from the first semantics modifier in the layout node's chain. Both !!
 * throw NullPointerException if the node has no semantics modifier or no collapsed semantics, so
 * callers must only pass nodes that have semantics.
 */
fun i(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    val semanticsModifierNode = layoutNode.nodes.head(Nodes.Semantics)
    return SemanticsNode(
        semanticsModifierNode!!.node,
        mergingEnabled,
        layoutNode,
        layoutNode.collapsedSemantics!!
    )
}

/**
 * Full-screen text editor overlay. Every style value lives in local state and is restored once
 * from vm. J pushes changes into the selected TextElement, and a text field is sized to its text
 * and scaled to the row width. The tool panel below reuses the largest keyboard height, and the
 * keyboard shows when no panel is selected and hides otherwise.
 */
@Composable
fun j(
    vm: TextEditVM,
    onClose: () -> Unit,
    onToolSelected: (ToolPanel) -> Unit,
    onAddText: () -> Unit,
    isPro: Boolean,
    isNewText: Boolean,
    fullScreen: Boolean,
    showPasteButton: Boolean,
    onPasteClicked: (Uri) -> Unit,
    onDone: (TextElement?) -> Unit
) {
    // Used only to launch vm.applyFont when a font is picked.
    val scope = rememberCoroutineScope()
    val stage = remember { mutableStateOf(Stage()) }
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    val fillColorState = rememberColorState()
    val strokeColorState = rememberColorState(ColorFill.DEFAULT)
    val backgroundColorState = rememberColorState(ColorFill(-1, null))
    // Starting values, passed to vm.restoreEditState in the first effect below.
    val textSizeState = remember { mutableStateOf(128.0f) }
    val letterSpacingState = remember { mutableStateOf(0.0f) }
    val lineSpacingState = remember { mutableStateOf(30) }
    val strokeWidthState = remember { mutableStateOf(1.0f) }
    val alignState = remember { mutableStateOf(Paint.Align.CENTER) }
    val borderColorState = rememberColorState(ColorFill.DEFAULT)
    val borderWidthState = remember { mutableStateOf(0.0f) }
    val shadowColorState = rememberColorState(ColorFill.DEFAULT)
    val shadowSettings = remember { ShadowSettings() }
    val canvasState = remember { CanvasState() }
    val shadowOffset = remember { derivedStateOf { shadowSettings.offset } }
    // Combines shadow colour, alpha, offset and blur into one Compose Shadow, which J hands to the
    // element as a ShadowStyle.
    val shadow = remember {
        derivedStateOf {
            Shadow(
                color = Color(shadowColorState.color.color).copy(alpha = shadowColorState.alpha),
                offset = shadowSettings.offset,
                blurRadius = shadowSettings.blurRadius
            )
        }
    }
    val align = alignState.value
    // LEFT and RIGHT map directly; CENTER and any other value give TextAlign.Center.
    val textAlign = remember(align) {
        derivedStateOf {
            when (alignState.value) {
                Paint.Align.LEFT -> TextAlign.Left
                Paint.Align.RIGHT -> TextAlign.Right
                else -> TextAlign.Center
            }
        }
    }
    val fontName = remember { mutableStateOf("") }
    // Decides below whether the measured line height or the raw text size is used as one line's
    // height.
    val hasFont = remember { derivedStateOf { fontName.value.isNotEmpty() } }
    val fontNameValue = fontName.value
    // The font's file (fontName) makes the field's font family and typeface; an empty name or a
    // file that cannot be read gives the default font.
    @Suppress("UNCHECKED_CAST")
    val fontFamily = remember(fontNameValue) {
        derivedStateOf(StickerStateLambda(fontName as MutableState<Any?>, 22) as () -> FontFamily)
    }
    @Suppress("UNCHECKED_CAST")
    val typeface = remember(fontNameValue) {
        derivedStateOf(StickerStateLambda(fontName as MutableState<Any?>, 21) as () -> Typeface)
    }
    // The stage element being edited; J receives it only when it is a TextElement.
    val selectedElement = remember { mutableStateOf<StageElement?>(null) }
    val iconRes = vm.iconRes.collectAsState()
    // Each Unit-keyed effect starts once when j enters composition and keeps running until it
    // leaves.
    LaunchedEffect(Unit) {
        vm.restoreEditState(
            fillColorState,
            strokeColorState,
            backgroundColorState,
            textSizeState,
            letterSpacingState,
            lineSpacingState,
            strokeWidthState,
            alignState,
            borderColorState,
            borderWidthState,
            canvasState,
            selectedElement,
            shadowColorState,
            shadowSettings,
            textState,
            fontName,
            stage
        )
    }
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the text differs from its last value, so selection or
        // cursor moves do not reach vm.onTextChanged.
        snapshotFlow { textState.value.text }.collect { vm.onTextChanged(it) }
    }
    LaunchedEffect(Unit) {
        vm.observeStyle(textSizeState, letterSpacingState, lineSpacingState, strokeWidthState, fontName)
    }
    LaunchedEffect(Unit) {
        // When the stroke colour becomes visible while the width is 0 or less, the width is set to
        // 1. Example: alpha 0 to 0.5 with width 0 gives width 1, so the stroke shows at once.
        snapshotFlow { strokeColorState.alpha }.collect {
            if (it > 0f && strokeWidthState.value <= 0f) {
                strokeWidthState.value = 1f
            }
        }
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val element = selectedElement.value
    val textElement = remember(element) { derivedStateOf { selectedElement.value as? TextElement } }
    val fontsVM = hiltViewModel<FontsVM>()
    val fontsLoading = remember { mutableStateOf(false) }
    val selectedFont = remember { mutableStateOf(defaultFont()) }
    // Reads fontName once, when the effect starts, so picking another font later does not call
    // loadFont again.
    LaunchedEffect(Unit) {
        fontsVM.loadFont(fontName.value, selectedFont, fontsLoading)
    }
    // Saveable across recreation. Null means no tool panel, which the effect near the end turns
    // into a focused field and a shown keyboard.
    val panelState = rememberSaveable(Unit, stateSaver = autoSaver()) {
        mutableStateOf<ToolPanel?>(null)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Focusing the text field closes any open panel, which in turn shows the keyboard.
    LaunchedEffect(Unit) {
        snapshotFlow { isFocused.value }.collect {
            if (it) {
                panelState.value = null
            }
        }
    }
    J(
        textElement.value,
        stage.value,
        fillColorState,
        strokeColorState,
        backgroundColorState,
        textSizeState,
        letterSpacingState,
        lineSpacingState,
        strokeWidthState,
        alignState,
        shadow,
        borderColorState,
        borderWidthState,
        canvasState
    )
    // The panel keeps the largest keyboard height seen so far
    val panelHeight = remember { mutableStateOf(0.dp) }
    // Bottom IME inset converted to dp; 0 while the keyboard is hidden.
    val density = LocalDensity.current
    val imeHeight = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    // The value only grows. Example: with a 300 dp keyboard that then closes, it stays 300 dp, so
    // the tool panel takes the space the keyboard left. The write during composition causes one
    // more recomposition.
    if (panelHeight.value < imeHeight) {
        panelHeight.value = imeHeight
    }
    val panelPadding = remember { derivedStateOf { panelHeight.value } }
    // Translucent black backdrop. The empty tap detector consumes taps so they do not reach
    // content behind the overlay. Status bar padding is added only when not full screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000), RectangleShape)
            .pointerInput(Unit) { detectTapGestures { } }
            .let { if (!fullScreen) it.statusBarsPadding() else it }
    ) {
        Column(Modifier.fillMaxSize()) {
            // 1080 px is the reference width until the row reports its size. scale = width / 1080,
            // so a 540 px row gives 0.5, and a text size of 128 is drawn as 64 px converted to sp.
            val canvasWidth = remember { mutableStateOf(1080) }
            val canvasWidthValue = canvasWidth.value
            val scale = remember(canvasWidthValue) { derivedStateOf { canvasWidth.value / 1080f } }
            Spacer(Modifier.height(32.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .onSizeChanged { canvasWidth.value = it.width },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val text = textState.value.text
                // Used only to measure the unwrapped text width below, not for drawing.
                val style = TextStyle(
                    fontSize = with(density) { (scale.value * textSizeState.value).toSp() },
                    fontFamily = fontFamily.value,
                    letterSpacing = letterSpacingState.value.em,
                    textAlign = textAlign.value
                )
                // Measured on each recomposition of this row. maxIntrinsicWidth is the width of
                // the widest line with no wrapping.
                val paragraph = ParagraphIntrinsics(
                    text = text,
                    style = style,
                    density = density,
                    fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
                )
                val maxIntrinsicWidth = paragraph.maxIntrinsicWidth
                val textWidth = remember(maxIntrinsicWidth) {
                    derivedStateOf { with(density) { paragraph.maxIntrinsicWidth.toDp() } }
                }
                val icon = iconRes.value
                // The icon sits left of the field, faded by the same alpha as the fill colour.
                if (icon != null) {
                    Column {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(32.dp)
                                .alpha(fillColorState.alpha)
                        )
                        Spacer(Modifier.height(3.dp))
                    }
                }
                val textWidthValue = textWidth.value
                // Field width is the text width plus 2 dp, capped at the row width less 35 dp when
                // an icon is shown. Example: row 360 dp, icon, text 400 dp gives min(402, 325) =
                // 325 dp.
                val fieldWidth = remember(textWidthValue) {
                    derivedStateOf {
                        val iconWidth = if (iconRes.value != null) 35.dp else 0.dp
                        val availableWidth = with(density) { canvasWidth.value.toDp() } - iconWidth
                        (textWidth.value + 2.dp).coerceAtMost(availableWidth)
                    }
                }
                Box {
                    // A visible stroke colour turns off the text shadow and gives its colour to
                    // the cursor.
                    val useStrokeColor = remember { derivedStateOf { strokeColorState.alpha > 0f } }
                    val fillColor = remember {
                        derivedStateOf {
                            Color(fillColorState.color.color).copy(alpha = fillColorState.alpha)
                        }
                    }
                    val fieldWidthPx = with(density) { fieldWidth.value.toPx() }
                    // Starts at 10; passed to TextHeightMeasure. It is read as the line height for
                    // textSize when a font is set, and added to the stroke width for the style's
                    // lineHeight.
                    val lineHeightPx = remember { mutableStateOf(10.0f) }
                    val currentText = textState.value.text
                    val fieldWidthValue = fieldWidth.value
                    val currentFontName = fontName.value
                    // Restarts when text, size, spacing, font name or scale changes; the field
                    // width is read when the effect starts but is not a key.
                    LaunchedEffect(currentText, textSizeState.value, letterSpacingState.value, lineSpacingState.value, currentFontName, scale.value) {
                        TextHeightMeasure(fieldWidthPx, textState, textSizeState, letterSpacingState, typeface, scale, lineSpacingState, lineHeightPx)()
                    }
                    // Estimated text block size: lines x line height x scale + (lines - 1) x
                    // (lineSpacing + letterSpacing). Example: 3 lines, no font, size 128, scale
                    // 0.5, spacing 30 and 0 gives 3 x 128 x 0.5 + 2 x 30 = 252. A trailing newline
                    // counts as a line, so "a\n" gives 2.
                    val textSize = remember(currentText, fieldWidthValue, currentFontName) {
                        derivedStateOf {
                            val lineCount = textState.value.text.lines().size
                            val lineHeight = if (hasFont.value) lineHeightPx.value else textSizeState.value
                            Size(
                                fieldWidthPx,
                                lineCount * lineHeight * scale.value +
                                        (lineCount - 1) * (lineSpacingState.value + letterSpacingState.value)
                            )
                        }
                    }
                    // Kept without keys; it still updates because derivedStateOf reads every state
                    // it depends on.
                    val textStyle = remember {
                        derivedStateOf {
                            TextStyle(
                                fontSize = with(density) { (scale.value * textSizeState.value).toSp() },
                                fontFamily = fontFamily.value,
                                letterSpacing = letterSpacingState.value.em,
                                textAlign = textAlign.value,
                                lineHeight = with(density) { (lineHeightPx.value + strokeWidthState.value).toSp() },
                                shadow = if (useStrokeColor.value) {
                                    null
                                } else {
                                    Shadow(
                                        color = Color(shadowColorState.color.color)
                                            .copy(alpha = shadowColorState.alpha),
                                        offset = shadowOffset.value,
                                        blurRadius = shadowSettings.blurRadius
                                    )
                                }
                            )
                        }
                    }
                    with(LocalDensity.current) { 16.dp.toPx() }
                    // The same value is used for both corner radii, so corners are circular.
                    val cornerRadius = canvasState.cornerRadius.value
                    // The field's width follows the computed fieldWidth. canvasBorders gets the
                    // text size estimate together with the canvas size, offset, corner radius and
                    // border width from canvasState.
                    val fieldModifier = Modifier
                        .width(fieldWidth.value)
                        .focusRequester(focusRequester)
                        .canvasBorders(
                            canvasColorState = backgroundColorState,
                            borderColorState = borderColorState,
                            textSize = textSize.value,
                            canvasSize = Size(canvasState.width.value, canvasState.height.value),
                            canvasOffset = Offset(canvasState.x.value, canvasState.y.value),
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                            borderWidth = borderWidthState.value
                        )
                    val cursorColor = if (useStrokeColor.value) {
                        Color(strokeColorState.color.color).copy(alpha = strokeColorState.alpha)
                    } else {
                        Color(fillColorState.color.color).copy(alpha = fillColorState.alpha)
                    }
                    // Transparent background and indicators leave only the text and what
                    // canvasBorders draws.
                    val colors = TextFieldDefaults.textFieldColors(
                        cursorColor = cursorColor,
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                    // Edits write the new TextFieldValue back into textState. The TextLayoutResult
                    // callback copies the text into the selected TextElement and invalidates the
                    // stage.
                    EditableText(
                        textState.value,
                        { textState.value = it },
                        fieldModifier,
                        false,
                        false,
                        textStyle.value,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        interactionSource,
                        null,
                        colors,
                        { _: TextLayoutResult ->
                            (selectedElement.value as? TextElement)?.text = textState.value.text
                            stage.value.invalidate()
                        },
                        fillColor.value
                    )
                }
            }
            // The size label appears one second after the editor opens.
            a(textSizeState, 1000L)
            c_2.e(
                Modifier
                    .padding(PaddingValues(bottom = panelPadding.value))
                    .imePadding(),
                panelState,
                null,
                null
            )
            // The tool panel area is exactly as tall as the largest keyboard seen, so switching
            // between keyboard and panel keeps the text's position.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(panelPadding.value)
            ) {
                ToolsPanel(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    panelState.value,
                    fillColorState,
                    strokeColorState,
                    backgroundColorState,
                    canvasState,
                    borderColorState,
                    borderWidthState,
                    shadowColorState,
                    shadowSettings,
                    letterSpacingState,
                    lineSpacingState,
                    strokeWidthState,
                    alignState,
                    onToolSelected,
                    { font: FontInfo ->
                        fontName.value = font.name
                        // Setting the name re-keys fontFamily and typeface and restarts the text
                        // measurement effect; applyFont runs on the composition's scope and is
                        // cancelled if j leaves composition.
                        scope.launch { vm.applyFont(stage.value, textElement.value, font) }
                    },
                    onAddText,
                    fontsLoading.value,
                    selectedFont.value,
                    isPro,
                    null
                )
                // Keeps the panel's content above the navigation bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
        // Pasting hides the keyboard, passes the uri on and then closes the editor, in that order.
        if (showPasteButton) {
            d { uri ->
                keyboardController?.hide()
                onPasteClicked(uri)
                onClose()
            }
        }
        e_2.G(
            keyboardController,
            {
                // Close hides the keyboard and then calls onClose.
                keyboardController?.hide()
                onClose()
            },
            {
                // Done hides the keyboard and hands over the current text element, which is null
                // when the selection is not a TextElement.
                keyboardController?.hide()
                onDone(textElement.value)
            }
        )
    }
    // No panel means the field gets focus and the keyboard is shown; a selected panel hides the
    // keyboard. Its first emission, null at start, gives the field focus when the editor opens.
    LaunchedEffect(Unit) {
        snapshotFlow { panelState.value }.collect {
            if (it == null) {
                focusRequester.requestFocus()
                keyboardController?.show()
            } else {
                keyboardController?.hide()
            }
        }
    }
    val imeInsets = WindowInsets.ime
    val insetsDensity = LocalDensity.current
    // The keyboard counts as open whenever the bottom IME inset is above 0.
    val keyboardOpenState = remember { derivedStateOf { imeInsets.getBottom(insetsDensity) > 0 } }
    val isKeyboardOpen = keyboardOpenState.value
    // The lambda is rebuilt when the open flag changes, and rememberUpdatedState lets the
    // long-running collector below read the newest one.
    val keyboardOpenProvider = remember(isKeyboardOpen) { derivedStateOf { { isKeyboardOpen } } }
    val currentKeyboardOpen = rememberUpdatedState(keyboardOpenProvider.value)
    LaunchedEffect(Unit) {
        // When the keyboard closes while no panel is selected, the controller is told to hide as
        // well.
        snapshotFlow { currentKeyboardOpen.value() }.collect { open ->
            if (!open && panelState.value == null) {
                keyboardController?.hide()
            }
        }
    }
}

/** Packs [start] and [end] into a single text range value. */
fun k(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // start goes in the high 32 bits and end in the low 32. Example: k(3, 7) gives
    // 0x0000000300000007; a negative start or end throws IllegalArgumentException first.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

@Composable
fun l(paywall: CaltaliaPaywall) {
    // Reports the paywall once when this enters composition; disposal does nothing.
    DisposableEffect(Unit) {
        Caltalia.paywallShown(paywall)
        onDispose { }
    }
}

/**
 * Controller with the three Compose navigators: graph, composable destination and dialog. The
 * graph navigator is given the provider so it can reach the others; F uses this both for new
 * controllers and before restoring saved state.
 */
fun m(context: Context): NavHostController {
    val navController = NavHostController(context)
    val navigatorProvider = navController.navigatorProvider
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navController.navigatorProvider.addNavigator(ComposeNavigator())
    navController.navigatorProvider.addNavigator(DialogNavigator())
    return navController
}

fun Modifier.n(colors: List<Color>): Modifier {
    // Brush.linearGradient with no offsets runs from the top-left to the bottom-right of the drawn
    // area, and drawBehind paints it under the content.
    return this.then(Modifier.drawBehind { drawRect(Brush.linearGradient(colors)) })
}

/** Waits until no pointer is pressed any more. */
suspend fun AwaitPointerEventScope.o() {
    // Returns at once when nothing in the current event is pressed.
    if (currentEvent.changes.fastAny { it.pressed }) {
        do {
            // The Final pass lets every other handler see each event before this loop checks it.
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.fastAny { it.pressed })
    }
}

/**
 * Runs block in a loop and, after each run, waits until every pointer is up before starting again.
 * currentContext is taken outside awaitPointerEventScope, so isActive refers to the pointerInput
 * coroutine itself.
 */
suspend fun PointerInputScope.p(block: suspend AwaitPointerEventScope.() -> Unit) {
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                o()
            } catch (e: CancellationException) {
                // A CancellationException while that coroutine is still active does not stop the
                // loop: it waits for release and runs block again. Once the coroutine is
                // cancelled, the exception is rethrown.
                if (currentContext.isActive) {
                    o()
                } else {
                    throw e
                }
            }
        }
    }
}

/** Whether [rect1] is a better focus candidate than [rect2] when moving from [origin] in [direction]. */
fun q(
    direction: Int,
    origin: Rect,
    rect1: Rect,
    rect2: Rect
): Boolean {
    // The beam is the band that the origin covers across the move; r decides overlap with
    // inclusive edges.
    val rect1InSrcDirection = r(direction, origin, rect1)
    val rect2InSrcDirection = r(direction, origin, rect2)
    // only rect1 overlapping the source beam while rect2 does not can make rect1 better
    if (rect2InSrcDirection || !rect1InSrcDirection) {
        return false
    }
    // rect1 is better if rect2 is not completely past the source in this direction
    val rect2NotBeyond = when (direction) {
        FOCUS_LEFT -> origin.left < rect2.right
        FOCUS_UP -> origin.top < rect2.bottom
        FOCUS_RIGHT -> origin.right > rect2.left
        FOCUS_DOWN -> origin.bottom > rect2.top
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    if (rect2NotBeyond) {
        return true
    }
    // For left and right, a rect in the beam beats one outside it at this point. Only up and down
    // go on to compare distances.
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }
    val distance1 = B(direction, origin, rect1)
    val farEdgeDistance2 = when (direction) {
        FOCUS_LEFT -> origin.left - rect2.left
        FOCUS_UP -> origin.top - rect2.top
        FOCUS_RIGHT -> rect2.right - origin.right
        FOCUS_DOWN -> rect2.bottom - origin.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // Example FOCUS_DOWN: origin.bottom 100, rect1.top 150 gives distance1 50; rect2 from 110 to
    // 130 gives a far-edge distance of 30, so 50 < 30 is false. max(1, ...) keeps a zero far-edge
    // distance from ruling rect1 out when distance1 is 0.
    return distance1 < Math.max(1, farEdgeDistance2)
}

fun r(direction: Int, origin: Rect, focusedRect: Rect): Boolean {
    return when (direction) {
        // Edges are inclusive, so a rect that only touches the beam counts. Example: FOCUS_UP with
        // origin 0..100 wide and a candidate starting at left 100 gives true.
        FOCUS_UP, FOCUS_DOWN -> focusedRect.right >= origin.left && focusedRect.left <= origin.right
        FOCUS_LEFT, FOCUS_RIGHT -> focusedRect.bottom >= origin.top && focusedRect.top <= origin.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/** Converts a radius and a rotation in degrees into an x/y offset. */
fun s(radius: Float, rotation: Float): Offset {
    // 0 degrees gives (radius, 0) and 90 degrees gives about (0, radius), with a tiny
    // floating-point remainder in x.
    val requiredRotationInRadians = Math.toRadians(rotation.toDouble())

    val offset = Offset(
        (cos(requiredRotationInRadians) * radius).toFloat(),
        (sin(requiredRotationInRadians) * radius).toFloat()
    )

    // Only an offset equal to Offset.Unspecified is turned into (0, 0); any other result is
    // returned as computed.
    return if (offset == Offset.Unspecified) Offset(0.0f, 0.0f) else offset
}

/**
 * Throws NullPointerException carrying message when value is null; otherwise does nothing.
 */
fun t(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/** Clamps both ends of the text range [range] to 0..[maximum]. */
fun u(maximum: Int, range: Long): Long {
    // Unpacks the start from the high 32 bits and the end from the low 32, the layout k produces.
    val start = (range shr 32).toInt()
    val newStart = start.coerceIn(0, maximum)
    val end = (range and 0xffffffffL).toInt()
    val newEnd = end.coerceIn(0, maximum)
    // An in-range value is returned unchanged. Example: maximum 5 with k(3, 9) gives k(3, 5).
    if (newStart == start && newEnd == end) {
        return range
    }
    return k(newStart, newEnd)
}

fun Modifier.v(color: Color): Modifier = composed {
    Modifier.drawBehind {
        drawIntoCanvas { canvas ->
            val paint = androidx.compose.ui.graphics.Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            // The paint's own colour is fully transparent, so the rect is invisible and only its
            // shadow shows.
            frameworkPaint.color = color.copy(alpha = 0f).toArgb()
            // A 20 dp blur, centred with no offset, in the given colour at 0.9 alpha, gives a glow
            // around the composable's bounds.
            frameworkPaint.setShadowLayer(20.dp.toPx(), 0f, 0f, color.copy(alpha = 0.9f).toArgb())
            canvas.drawRoundRect(0f, 0f, size.width, size.height, 0f, 0f, paint)
        }
    }
}

/**
 * Creates the shared pool on first call, stores it in ExecutorConfig.executor and returns that
 * instance afterwards. With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks
 * instead of adding threads past the core size.
 */
fun w(): ExecutorService {
    if (ExecutorConfig.executor == null) {
        ExecutorConfig.executor = ThreadPoolExecutor(
            ExecutorConfig.corePoolSize,
            ExecutorConfig.maximumPoolSize,
            ExecutorConfig.keepAliveSeconds,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }
    return ExecutorConfig.executor!!
}

fun x(layoutNode: LayoutNode): SemanticsModifierNode? {
    // First semantics modifier in the chain that merges its descendants' semantics, or null when
    // none does.
    return layoutNode.nodes.firstFromHead(Nodes.Semantics) { it.shouldMergeDescendantSemantics }
}

/**
 * Folds 64 bits into 32 by XOR-ing the high and low halves, as Long.hashCode does. Example:
 * 0x0000000100000002 gives 1 xor 2 = 3.
 */
fun y(value: Long): Int = (value xor (value ushr 32)).toInt()

fun z(direction: Int, origin: Rect, rect: Rect): Boolean {
    return when (direction) {
        // The candidate must start strictly beyond the origin's near edge and either end before
        // the origin's far edge or lie wholly past it. Example FOCUS_LEFT, origin 100..200: a rect
        // 50..150 gives true, while a rect 50..250 gives false because neither part of the first
        // condition holds.
        FOCUS_LEFT -> (origin.right > rect.right || origin.left >= rect.right) && origin.left > rect.left
        FOCUS_UP -> (origin.bottom > rect.bottom || origin.top >= rect.bottom) && origin.top > rect.top
        FOCUS_RIGHT -> (origin.left < rect.left || origin.right <= rect.left) && origin.right < rect.right
        FOCUS_DOWN -> (origin.top < rect.top || origin.bottom <= rect.top) && origin.bottom < rect.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}
