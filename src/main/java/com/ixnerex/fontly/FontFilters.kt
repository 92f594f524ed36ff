package com.ixnerex.fontly

import android.content.Context
import app.fontfilter.FontSortType
import app.fonts.FontComparator
import app.fonts.FontSortKeys
import com.garlero.sidebyside.R

/** Sorting and splitting of the fonts list for the fonts screens. */
object FontFilters {

    /** [fonts] in [order]: POPULAR and NEW use their comparators, the others the server's order. */
    @Suppress("UNCHECKED_CAST")
    fun sort(fonts: List<Font>, order: FontSortType): List<Font> {
        val comparator: Comparator<Font> = when (order) {
            FontSortType.POPULAR -> FontComparator(3) as Comparator<Font>
            FontSortType.NEW -> FontComparator(4) as Comparator<Font>
            else -> compareBy(FontSortKeys.primary, FontSortKeys.secondary)
        }
        return fonts.sortedWith(comparator)
    }

    /** The art fonts (those with colours). */
    fun noCalligraphi(fonts: List<Font>): List<Font> = fonts.filter { !it.isCalligraphy }

    /** The calligraphy fonts (those without colours). */
    fun calligraphi(fonts: List<Font>): List<Font> = fonts.filter { it.isCalligraphy }

    /** [fonts] newest first. */
    @Suppress("UNCHECKED_CAST")
    fun newFonts(fonts: List<Font>): List<Font> = fonts.sortedWith(FontComparator(2) as Comparator<Font>)

    /**
     * The "new fonts" title naming the newest of [newFonts] when it was created after [lastDate]
     * (the time the user last saw the list), otherwise "".
     */
    fun newFontsTitle(context: Context, newFonts: List<Font>?, lastDate: Long): String {
        val newest = newFonts?.firstOrNull() ?: return ""
        return if (lastDate < newest.createdAt) context.getString(R.string.new_fonts_title, newest.title) else ""
    }
}
