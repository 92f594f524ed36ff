/*
 * One function object serves as several callbacks: five untyped captured values and a kind code
 * decide which body runs on invoke. Kind 0 launches the text watermark job, kinds 1 and 2 add
 * composable routes to a navigation graph, and any other kind fills a lazy grid with font items.
 * Each captured value must sit in the slot its kind reads, because invoke only casts them back.
 */
package app.editor

import app.sheet.BottomSheetData
import app.render.RenderActionAdapter
import app.sticker.ui.FontPickerAction
import textedit.ui.FontListItem
import com.garlero.sidebyside.ui.onboarding.OnboardingFragment
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import textedit.ui.BooleanStateHolder

/**
 * Slots are matched by position, so a value of the wrong type fails with ClassCastException on
 * invoke, not here.
 */
class DelegatingLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    // Font grid variant: the fonts VM goes to the third slot, the current font to the fourth
    constructor(
        items: State<List<FontListItem>>,
        changeFontStarredState: RenderActionAdapter,
        currentFont: MutableState<Any?>,
        fontVM: FontsVM,
        onFontSelected: FontPickerAction,
    ) : this(items, changeFontStarredState, fontVM, currentFont, onFontSelected, 3)

    /**
     * Casts to generic types like MutableState<Any> are unchecked, so only the raw type is checked
     * at runtime.
     */
    @Suppress("unchecked_cast")
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        // arg is the watermark type. The job runs in the launched coroutine, and invoke returns
        // Unit without waiting for it.
        0 -> run {
            val watermarkType = arg as Any
            val scope = captured0 as CoroutineScope
            val bottomSheetData = captured1 as BottomSheetData
            val fontsVM = captured2 as FontsVM
            val textState = captured3 as BooleanStateHolder
            val textVM = captured4 as TextEditVM
            scope.launch {
                TextWatermarkJob(bottomSheetData, fontsVM, textState, textVM, watermarkType)
            }
            Unit
        }
        // arg is the graph being built. This adds the onboarding route and a second route,
        // buynowafteronboarding.
        1 -> run {
            val navHost = arg as NavGraphBuilder
            val applyScope = captured0 as Any
            val navController = captured1 as NavController
            val isUserPremium = captured2 as MutableState<Any>
            val showAfterOnboardingBuyNow = captured3 as MutableState<Any>
            val fragment = captured4 as OnboardingFragment
            navHost.composable("onboarding") {
                OnboardingContent(fragment, navController, applyScope, isUserPremium, showAfterOnboardingBuyNow)
            }
            navHost.composable("buynowafteronboarding") {
                AfterOnboardingBuyScreen({ fragment }) { applyScope }
            }
        }
        // Routes are these literal strings, so navigation to them must use exactly the same text.
        2 -> run {
            val navHost = arg as NavGraphBuilder
            val chooseLogoVM = captured0 as LogoChooseVM
            val shareLogoVM = captured1 as ShareLogoVM
            val navController = captured2 as NavController
            val launcher = captured3 as Any
            val logoNavController = captured4 as NavController
            navHost.composable("LogoScreen.ChooseLogo.route") {
                LogoChooseScreen(chooseLogoVM, shareLogoVM, navController, launcher)
            }
            navHost.composable("LogoScreen.EditLogo.route") {
                LogoEditScreen(chooseLogoVM) { logoNavController }
            }
        }
        else -> run {
            // Reached for every kind except 0, 1 and 2, including 3 from the secondary
            // constructor.
            val grid = arg as LazyGridScope
            val items = captured0 as State<List<FontListItem>>
            val changeFontStarredState = captured1 as RenderActionAdapter
            val fontVM = captured2 as FontsVM
            val currentFont = captured3 as MutableState<Any?>
            val onFontSelected = captured4 as FontPickerAction
            // The list is read once, and the key and content-type lambdas index this snapshot.
            // Item ids serve as grid keys and must be unique.
            val list = items.value
            grid.items(
                count = list.size,
                key = { index -> list[index].id },
                contentType = { index -> list[index] }
            ) { index ->
                FontListItem(
                    index = index,
                    items = list,
                    changeFontStarredState = changeFontStarredState,
                    currentFont = currentFont,
                    fontVM = fontVM,
                    onFontSelected = onFontSelected
                )
            }
        }
    }
}
