// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): a search field with a clear and
// a search button; a search is handed to onSearchRequested.
package com.giphy.sdk.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

open class GiphySearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val searchInput = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    val clearSearchBtn = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }

    val performSearchBtn = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_search)
    }

    /** Told the query each time the user searches. */
    var onSearchRequested: ((String) -> Unit)? = null

    private var keyboardState = KeyboardState.CLOSED

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(searchInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearSearchBtn)
        addView(performSearchBtn)
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            keyboardState = if (hasFocus) KeyboardState.OPEN else KeyboardState.CLOSED
            updateButtons()
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateButtons()
        })
        searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        clearSearchBtn.setOnClickListener { searchInput.setText("") }
        performSearchBtn.setOnClickListener { search() }
    }

    fun getKeyboardState(): KeyboardState = keyboardState

    fun getSearchInput(): EditText = searchInput

    private fun search() {
        onSearchRequested?.invoke(searchInput.text.toString())
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun updateButtons() {
        val open = keyboardState == KeyboardState.OPEN && searchInput.text.isNotEmpty()
        clearSearchBtn.visibility = if (open) View.VISIBLE else View.GONE
        performSearchBtn.visibility = View.VISIBLE
    }
}
