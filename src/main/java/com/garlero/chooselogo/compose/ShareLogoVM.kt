/*
 * Holds a swappable callback whose default ignores its argument and returns Unit.
 */
package com.garlero.chooselogo.compose

import androidx.lifecycle.ViewModel

class ShareLogoVM : ViewModel() {
    var dispatcher: (Any?) -> Any? = { }
}
