/*
 * Another name for EditorScreenViewModel; both names refer to one class.
 */
package app.viewmodel

typealias ViewModelFactory2 = com.garlero.sidebyside.ui.editor.EditorScreenViewModel
