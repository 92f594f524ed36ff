package app.giphy.task

import androidx.appcompat.widget.SearchView

/**
 * The search field's pending soft-keyboard request (its private mHasPendingShowSoftInputRequest,
 * under R8's name): set while the keyboard is to be shown once the field has a window.
 */
var SearchView.SearchAutoComplete.D: Boolean
    get() = SearchView.SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest")
        .apply { isAccessible = true }.getBoolean(this)
    set(value) = SearchView.SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest")
        .apply { isAccessible = true }.setBoolean(this, value)
