/*
 * Shows the logo-choosing screen as Compose content inside a fragment. Each time the view is
 * created, it reads five colours and an image resource id from the current theme. It packs them
 * into LogoChooseColors and passes them, with the fragment itself, to LogoChooseScreen.
 */
package com.garlero.chooselogo.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.chooselogo.LogoChooseColors
import app.chooselogo.LogoChooseScreen
import com.google.android.material.color.MaterialColors
import com.garlero.sidebyside.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogoChooseFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()

        // An attribute that the theme does not define yields the default 0, a fully transparent
        // colour, instead of throwing.
        val bg = MaterialColors.getColor(ctx, R.attr.choose_logo_bg, 0)
        val headerBg = MaterialColors.getColor(ctx, R.attr.choose_logo_header_bg, 0)
        val footerBg = MaterialColors.getColor(ctx, R.attr.choose_logo_footer_bg, 0)
        val accent = MaterialColors.getColor(ctx, R.attr.choose_logo_accent, 0)
        val textColor = MaterialColors.getColor(ctx, R.attr.choose_logo_text_color, 0)
        // Resource id referenced by the theme attribute
        val emptyValue = TypedValue()
        // Passing true follows attribute references down to the final resource; if nothing
        // resolves, resourceId keeps its initial 0.
        ctx.theme.resolveAttribute(R.attr.choose_logo_empty, emptyValue, true)
        val emptyImageRes = emptyValue.resourceId
        val colors = LogoChooseColors(
            Color(bg),
            Color(headerBg),
            Color(footerBg),
            Color(accent),
            Color(textColor),
            emptyImageRes
        )
        return ComposeView(ctx).apply {
            setContent {
                LogoChooseScreen(colors, this@LogoChooseFragment)
            }
        }

    }

}
