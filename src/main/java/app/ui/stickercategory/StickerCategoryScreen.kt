/*
 * Shows one sticker category as a top bar, an optional header, a colour picker, a three-column
 * sticker grid and a snackbar host, all fed by a StickerVM taken from the view's
 * ViewModelStoreOwner. The effects and the sticker flow are keyed on vm and categoryId, so
 * switching category restarts them. The tint state is shared by the load and store effect, the
 * picker, the grid and pick, which hands a tapped sticker to onSelect.
 */
package app.ui.stickercategory

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.garlero.staticsticker.StickerVM
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.cydanex.TintFilterCollector
import app.model.ColorPalette
import app.stage.ElementColorModel
import app.sticker.StickerEntity
import app.sticker.ui.FavoriteActionLambda
import app.sticker.ui.StickerCollectCoroutine
import app.sticker.ui.StickerGridContent
import app.sticker.ui.StickerLoadCoroutine
import app.sticker.ui.StickerStateLambda
import app.ui.compose.ColorPicker
import app.ui.compose.ColorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stickers of category [categoryId]: its header with back ([onBack]) and the category's star,
 * the tint its stickers are drawn in (kept for the category), the snackbar host of
 * [snackbarHostState]; a chosen sticker goes to [onSelect] with that tint.
 */
@Composable
fun StickerCategoryScreen(
    categoryId: Int,
    isPremium: Boolean,
    onSelect: (Any?) -> Unit,
    modifier: Modifier?,
    header: (@Composable () -> Unit)?,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Any?,
) {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is found from the
    // current View, so the screen must be shown inside a view tree that has one.
    val vm: StickerVM = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
    // The category (TintFilterCollector picks it from the list) and its star (StickerStateLambda 1).
    val category = remember { mutableStateOf<Any?>(null) }
    // A new categoryId cancels the old collection and starts a new one. category is not keyed, so
    // it keeps the previous value until the collector writes the new one.
    LaunchedEffect(vm, categoryId) { vm.stickerTags.collect(TintFilterCollector(categoryId, 0, FlowCollector<Any?> { category.value = it })) }
    // This is recomputed only when state that the lambda reads changes. The result is cast to
    // Boolean, so StickerStateLambda must yield a non-null Boolean.
    val isFavorite = remember { derivedStateOf { StickerStateLambda(category, 1)() as Boolean } }
    // The tint: the one stored for the category first, then every choice is stored for it.
    val tint = remember { ColorState(ColorPalette.DEFAULT) }
    // A single effect starts both steps in this order, so loading the stored tint begins before
    // choices are collected.
    LaunchedEffect(vm, categoryId) {
        StickerLoadCoroutine(tint, vm, categoryId)(this)
        StickerCollectCoroutine(tint, vm, categoryId)(this)
    }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.sticker_title_stickers), Modifier.weight(1f), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            (FavoriteActionLambda(isFavorite, vm, categoryId) as @Composable RowScope.() -> Unit)()
        }
        header?.invoke()
        // Only non-gradient palettes are offered, copied into a new ArrayList. The picker writes
        // the chosen colour into tint, which the effect above and pick also use.
        ColorPicker(colors = ArrayList(ColorPalette.palettes.filter { !it.isGradient() }), colorState = tint, isSubtitle = false, enableAll = true, colorEnabledByDefault = true)
        // The category's stickers from the content server, drawn in the tint; a tap picks one.
        val stickers by remember(vm, categoryId) { vm.stickers(categoryId) }.collectAsState()
        // This is keyed on stickers, so each list the flow emits replaces what shown held.
        val shown = remember(stickers) { mutableStateOf<Collection<*>>(stickers) }
        val menuAt = remember { mutableStateOf(-1) }
        // DEFAULT and NONE give a null tintColor, and any other entry becomes
        // ElementColorModel(color, toColor). For example, with DEFAULT chosen the sticker reaches
        // onSelect untinted. The cast throws ClassCastException for anything but a StickerEntity.
        val pick: (Any?) -> Any? = { sticker ->
            val color = tint.getColor().takeIf { it != ColorPalette.DEFAULT && it != ColorPalette.NONE }
            onSelect((sticker as StickerEntity).copy(tintColor = color?.let { ElementColorModel(it.color, it.toColor) }))
        }
        // weight(1f) gives the grid only the height left over, which keeps the snackbar host below
        // it on screen.
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            // The same pick lambda fills three callback slots, so each of those grid actions
            // selects the sticker in the same way.
            StickerGridContent(tint, pick, pick, pick, shown, menuAt, vm, false)(this)
        }
        SnackbarHost(snackbarHostState)
    }
}
