/*
 * Acts as a two-argument composable for two separate uses: kind 0 builds the editor screen with
 * its sheets, choosers and view models, and any other kind draws one item of a paged catalog. The
 * private constructor stores untyped fields, and each public constructor fixes what they mean. The
 * invoke branches then cast the fields back to the types their constructor put in.
 */
package app.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.catalog.CatalogItem
import app.catalog.ui.CatalogItemCell
import app.compose.LocalNavController
import app.editor.common.SheetStateHolder
import app.editor.ui2.EditorComposables
import app.screen.rememberScreenHolder
import app.support2.StickerChooser
import app.viewmodel.ComposeUtils
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.staticsticker.ui.SelectStickerVM
import com.ixnerex.fontly.FontsVM

// Kind 0 renders the editor destination; the other kinds render one item of a paged list.
class StickerPanelContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val state: Any?,
    private val size: Float,
    private val param: Any?,
    private val vm: Any?,
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Editor form: source is the view model, state is the move-to-front callback, size is the
     * sheet height, param is the nav controller and vm is the fonts view model.
     */
    constructor(
        editorVM: OddyEditorVM,
        onMoveToFront: () -> Unit,
        bottomSheetHeight: Float,
        navController: NavHostController,
        fontsVm: FontsVM,
    ) : this(0, editorVM, onMoveToFront, bottomSheetHeight, navController, fontsVm)

    /**
     * Catalog form: state is the selected item, param is the current one and vm is the click
     * callback. Kind is passed through, so it must not be 0, which would send these fields into
     * the editor branch's casts.
     */
    constructor(
        items: LazyPagingItems<CatalogItem>,
        selected: CatalogItem?,
        current: CatalogItem?,
        onItemClick: (CatalogItem) -> Unit,
        itemSize: Float,
        kind: Int,
    ) : this(kind, items, selected, itemSize, current, onItemClick)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val stickerSheetVisible = remember {
                    mutableStateOf(false)
                }
                val mediaChooser = EditorComposables.rememberMediaChooser()
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                // A new holder is made on each recomposition, but it wraps the remembered sheet
                // state, so the sheet's position persists.
                val sheetHolder = SheetStateHolder(sheetState)
                // Collecting the screen holder's state subscribes this composition to it, so each
                // new value triggers recomposition.
                rememberScreenHolder().state.collectAsState()
                // Throws IllegalStateException when no nav controller is provided. This controller
                // drives StickerChooser, while EditorScreenContent gets the constructor's
                // controller.
                val navController = checkNotNull(LocalNavController.current)
                // Scoped to the ViewModelStoreOwner found on the hosting view's tree. Composition
                // fails if the view has none.
                val stickerVm: SelectStickerVM = hiltViewModel(
                    checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
                )
                val stickerChooser = StickerChooser(stickerVm, navController)
                val editorVM = source as OddyEditorVM
                ComposeUtils.EditorScreen(
                    Modifier.fillMaxSize(),
                    OddyEditorLambda(editorVM, 0),
                    EditorScreenContent(
                        editorVM,
                        sheetHolder,
                        stickerSheetVisible,
                        state as () -> Unit,
                        size,
                        param as NavHostController,
                        mediaChooser,
                        vm as FontsVM,
                        stickerChooser,
                    ),
                )
            }
            else -> {
                val index = p2 as Int
                // Indexing LazyPagingItems tells paging which position was read. It yields null
                // for a placeholder that is not yet loaded, and then no cell is drawn.
                val item = (source as LazyPagingItems<CatalogItem>)[index]
                if (item != null) {
                    val onItemClick = vm as (CatalogItem) -> Unit
                    // The first flag is true when this item equals the selected one, and the
                    // second when it equals the current one.
                    CatalogItemCell(
                        item,
                        state == item,
                        param == item,
                        { onItemClick(it) },
                        size,
                    )
                }
            }
        }
    }
}
