/*
 * Builds shared Compose controls: round icon buttons, an arrow button gated on a state number, a
 * gradient button, an outlined button, and a title bar row whose start and end slots hold those
 * buttons. Every title bar variant goes through iconLabelRow and passes its click callbacks down
 * to the slot buttons unchanged. UiComponents exposes each composable as a static function that
 * takes a Composer plus flag integers. Those functions resolve defaults from a bit mask or from
 * null arguments, wrap Function0 arguments with action, and invoke the body through run.
 */
package app.ui.compose2

import app.ui.media.ColorAccent
import com.garlero.sidebyside.R
import divider.SectionDivider
import gradient.GradientButton
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Default gradient colours of the gradient button.
val palette = listOf(
    Color(4283058793),
    Color(4279045391)
)

/**
 * The Int overload of RoundedCornerShape takes a percentage, so each corner radius is 32% of the
 * shorter side; a 48dp tall button gets corners of about 15dp.
 */
val cornerShape = RoundedCornerShape(32)

/**
 * Round 48dp button. Padding of 12dp at the sides and 6dp at top and bottom leaves a content area
 * 24dp wide and 36dp tall for the icon.
 */
@Composable
fun iconButton(@DrawableRes iconRes: Int, onClick: () -> Unit) {
    // RoundedCornerShape(50) on a square 48dp button gives a full circle; the background comes
    // from the theme's surface colour rather than the default button colour.
    Button(
        onClick = onClick, modifier = Modifier.size(48.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.surface
        ),
        contentPadding = PaddingValues(12.dp, 6.dp, 12.dp, 6.dp),
        content = {
            Icon(painterResource(iconRes), contentDescription = null)
        }
    )
}

/**
 * Plain back-arrow icon button with no background, used as the start slot in the slotsWithTitle
 * variants.
 */
@Composable
fun wrappedContent(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Arrow button, 40dp square, that defaults to ColorAccent.defaultButton when no tint is given.
 * Padding of 12dp and 8dp leaves a content area 16dp wide and 24dp tall.
 */
@Composable
fun tintedSurface(onClick: () -> Unit, tint: Color = ColorAccent.defaultButton) {
    Button(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = tint),
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
        content = {
            Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null)
        }
    )
}

/**
 * Menu button with an optional divider. Both sit in one Box, so the divider is drawn over the
 * button rather than beside it.
 */
@Composable
fun sectionWithDivider(onClick: () -> Unit, enableDivider: Boolean) {
    Box {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Menu, contentDescription = null)
        }
        if (enableDivider) {
            // The 12dp top and 8dp end padding offset the divider inside the Box, relative to the
            // button's top-left corner.
            SectionDivider(Modifier.padding(top = 12.dp, end = 8.dp))
        }
    }
}

/**
 * Same circular surface button as arrowButton, but with the export drawable.
 */
@Composable
fun exportButton(onClick: () -> Unit) {
    iconButton(R.drawable.ic_export, onClick)
}

@Composable
fun arrowButton(onClick: () -> Unit) {
    iconButton(R.drawable.ic_arrow_right, onClick)
}

// The button is only enabled in state 2.
@Composable
fun toggleCard(checked: Int, onClick: () -> Unit) {
    // remember is keyed on both onClick and checked, so the guarding lambda is rebuilt when either
    // changes and never keeps a stale state value.
    Button(
        onClick = remember(onClick, checked) { { if (checked == 2) onClick() } },
        enabled = checked == 2,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = ColorAccent.toggleButton),
        contentPadding = PaddingValues(12.dp, 6.dp, 12.dp, 6.dp)
    ) {
        Icon(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = if (checked == 2) Color.White else Color.Gray
        )
    }
}

/**
 * Title bar with a back arrow at the start and an arrow button at the end; the title defaults to
 * "some text".
 */
@Composable
fun slotsWithTitle(
    contentLeft: () -> Unit = {},
    contentRight: () -> Unit = {},
    title: String = "some text"
) {
    iconLabelRow(
        { wrappedContent(contentLeft) },
        { arrowButton(contentRight) },
        title
    )
}

/**
 * Body identical to slotsWithTitle.
 */
@Composable
fun slotsWithTitlePreview(
    contentLeft: () -> Unit = {},
    contentRight: () -> Unit = {},
    title: String = "some text"
) {
    iconLabelRow(
        { wrappedContent(contentLeft) },
        { arrowButton(contentRight) },
        title
    )
}

/**
 * Like slotsWithTitle, but the end slot is toggleCard, so the right-hand arrow works only while
 * state equals 2.
 */
@Composable
fun indexedSlotsPreview(
    contentLeft: () -> Unit = {},
    contentRight: () -> Unit = {},
    title: String = "some text",
    state: Int
) {
    iconLabelRow(
        { wrappedContent(contentLeft) },
        { toggleCard(state, contentRight) },
        title
    )
}

/**
 * Forwards to GradientButton positionally in the order modifier, shape, contentPadding, onClick,
 * data, enabled, which differs from this function's own parameter order. Any change to either
 * signature must keep that order in step.
 */
@Composable
fun scaffold(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = cornerShape,
    contentPadding: PaddingValues = PaddingValues(vertical = 13.dp),
    data: List<Color> = palette,
    content: @Composable () -> Unit
) {
    GradientButton(modifier, shape, contentPadding, onClick, data, enabled) {
        content()
    }
}

/**
 * White 13sp semibold sans-serif label with 12dp horizontal padding.
 */
@Composable
fun titleText(index: String) {
    Text(
        index, modifier = Modifier.padding(horizontal = 12.dp),
        color = Color.White, fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.SansSerif
    )
}

// Start and end slots around a centred title with an optional image before it.
@Composable
fun iconLabelRow(
    contentLeft: @Composable () -> Unit, contentRight: @Composable () -> Unit, name: String, arrow: Int? = null
) {
    // The outer row fills the width on the theme background, with 8dp of padding at each side.
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        contentLeft()
        // weight(1f) gives the title all width left over after the two slots. The title is centred
        // between the slots, not on the screen, so slots of unequal width shift it off centre.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // arrow is a drawable resource id; when it is null only the text is shown, with no
            // image and no 6dp spacer.
            if (arrow != null) {
                Image(painterResource(arrow), "title image")
                Spacer(modifier = Modifier.size(6.dp))
            }
            Text(
                name, color = MaterialTheme.colors.onSurface, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
            )
        }
        contentRight()
    }
}

/**
 * checkedState decides whether the menu button shows its divider. enabled decides whether the
 * export button is shown at all; when false the end slot stays empty. The title is always blank.
 */
@Composable
fun togglePreview(contentLeft: () -> Unit = {}, contentRight: () -> Unit = {}, checkedState: Boolean = false, enabled: Boolean) {
    iconLabelRow(
        { sectionWithDivider(contentLeft, checkedState) },
        { if (enabled) exportButton(contentRight) },
        "",
        null
    )
}

/**
 * Outlined button whose 1dp border and content colour both use ColorAccent.outline; shape and
 * padding defaults match scaffold.
 */
@Composable
fun cardContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: Shape = cornerShape,
    contentPadding: PaddingValues = PaddingValues(vertical = 13.dp),
    content: @Composable () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = BorderStroke(1.dp, ColorAccent.outline),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorAccent.outline),
        contentPadding = contentPadding
    ) {
        content()
    }
}

/**
 * Home bar: enabled toggles the menu divider, type is an optional drawable id for the title image,
 * and color tints the right arrow button.
 */
@Composable
fun homeTitleBar(
    drawableLeft: () -> Unit = {},
    drawableRight: () -> Unit = {},
    enabled: Boolean, type: Int? = null, color: Color
) {
    iconLabelRow(
        { sectionWithDivider(drawableLeft, enabled) },
        { tintedSurface(drawableRight, color) },
        stringResource(R.string.pixie_home_title),
        type
    )
}

/**
 * The composables above in their lowered form (explicit composer, changed flags and default mask),
 * as the restart lambdas and the lowered callers call them. Each runs the composable through a
 * composable lambda; a null function argument stands for the composable's default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object UiComponents {
    /** Default gradient colours of the gradient button ([palette]). */
    @JvmField
    val palette: List<Color> = app.ui.compose2.palette

    /** The same list, under the name the buy screen reads it. */
    @JvmField
    val defaultGradient: List<Color> = app.ui.compose2.palette

    /**
     * Casts the composable lambda to a function of (Composer, Int) and invokes it with the given
     * composer and 0, so the body renders into the caller's composition.
     */
    private fun run(composer: androidx.compose.runtime.Composer, body: @Composable () -> Unit) {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A null function becomes a no-op lambda, which matches the empty {} defaults of the slot
     * parameters. Any return value of the wrapped function is discarded.
     */
    private fun action(function: Any?): () -> Unit = { (function as Function0<*>?)?.invoke() }

    @JvmStatic
    fun titleText(index: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.titleText(index) }

    @JvmStatic
    fun iconButton(iconRes: Int, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.iconButton(iconRes, action(onClick)) }

    @JvmStatic
    fun wrappedContent(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.wrappedContent(action(onClick)) }

    /** tintedSurface; bit 1 of [defaults] gives the default tint. */
    @JvmStatic
    fun tintedSurface(onClick: Function0<*>, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        run(composer) {
            // Bit value 2 selects the default tint and ignores the tint argument; for example,
            // defaults = 3 has that bit set, while defaults = 1 uses Color(tint).
            if (defaults and 2 != 0) {
                app.ui.compose2.tintedSurface(action(onClick))
            } else {
                // tint is the packed 64-bit Color value; reading it as ULong restores the same
                // colour through Color's value constructor.
                app.ui.compose2.tintedSurface(action(onClick), Color(tint.toULong()))
            }
        }

    /** The same as [tintedSurface]. */
    @JvmStatic
    fun actionButton(onClick: Function0<*>, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        tintedSurface(onClick, tint, composer, changed, defaults)

    @JvmStatic
    fun sectionWithDivider(onClick: Function0<*>, enableDivider: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.sectionWithDivider(action(onClick), enableDivider) }

    @JvmStatic
    fun exportButton(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.exportButton(action(onClick)) }

    @JvmStatic
    fun arrowButton(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.arrowButton(action(onClick)) }

    @JvmStatic
    fun toggleCard(checked: Int, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.toggleCard(checked, action(onClick)) }

    /**
     * A null title falls back to the same "some text" default as the composable, and null slots
     * become no-ops through action. The defaults mask is not consulted here.
     */
    @JvmStatic
    fun slotsWithTitle(changed: Int, defaults: Int, contentLeft: Function0<*>?, contentRight: Function0<*>?, composer: androidx.compose.runtime.Composer, title: String?) =
        run(composer) { app.ui.compose2.slotsWithTitle(action(contentLeft), action(contentRight), title ?: "some text") }

    @JvmStatic
    fun slotsWithTitlePreview(contentLeft: Function0<*>?, contentRight: Function0<*>?, title: String?, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.slotsWithTitlePreview(action(contentLeft), action(contentRight), title ?: "some text") }

    /**
     * state is passed to toggleCard unchanged, so only a value of 2 makes the right arrow
     * clickable.
     */
    @JvmStatic
    fun indexedSlotsPreview(state: Int, changed: Int, contentLeft: Function0<*>?, contentRight: Function0<*>?, composer: androidx.compose.runtime.Composer, title: String?) =
        run(composer) { app.ui.compose2.indexedSlotsPreview(action(contentLeft), action(contentRight), title ?: "some text", state) }

    /** togglePreview; [defaults] bit 0/1 give the default (no-op) slots, bit 2 the default state. */
    @JvmStatic
    fun togglePreview(contentLeft: Function0<*>?, contentRight: Function0<*>?, checkedState: Boolean, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        run(composer) {
            // Only bit value 4 is read here: when it is set, checkedState is forced to false, so
            // the divider is hidden. The two slots fall back through action when null, whatever
            // the mask holds.
            app.ui.compose2.togglePreview(action(contentLeft), action(contentRight), if (defaults and 4 != 0) false else checkedState, enabled)
        }

    /**
     * color arrives as the packed Color value; every argument is passed on, and no defaults are
     * resolved.
     */
    @JvmStatic
    fun homeTitleBar(drawableLeft: Function0<*>?, drawableRight: Function0<*>?, enabled: Boolean, type: Int?, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { app.ui.compose2.homeTitleBar(action(drawableLeft), action(drawableRight), enabled, type, Color(color.toULong())) }

    /**
     * The gradient button ([scaffold]); bit i of [defaults] gives parameter i its default
     * (0 modifier, 2 enabled, 3 shape, 4 contentPadding, 5 colors).
     */
    @JvmStatic
    fun gradientButton(
        modifier: Modifier?,
        onClick: Function0<*>,
        enabled: Boolean,
        shape: Shape?,
        contentPadding: PaddingValues?,
        data: List<Color>?,
        content: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = run(composer) {
        // Each parameter takes its default when its bit is set or, for nullable ones, when it is
        // null. For example, defaults = 9 (bits 1 and 8) yields Modifier and cornerShape, while
        // enabled, padding and colours come from the arguments.
        scaffold(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            onClick = action(onClick),
            enabled = if (defaults and 4 != 0) true else enabled,
            shape = if (defaults and 8 != 0 || shape == null) cornerShape else shape,
            contentPadding = if (defaults and 16 != 0 || contentPadding == null) PaddingValues(vertical = 13.dp) else contentPadding,
            data = if (defaults and 32 != 0 || data == null) palette else data,
            content = content as @Composable () -> Unit,
        )
    }
}
