/*
 * Wraps the view model and element in an ImagePickerCallback and hands it to action. caseIndex
 * picks the callback's code: 0 gives 0, 1 gives 2, and any other value gives 1.
 */
package app.editor.bottom

import app.collage.CollageElement
import app.editor2.MediaRenderViewModel

class ElementActionRunner(
    val action: (Any?) -> Any?,
    val viewModel: MediaRenderViewModel,
    val element: CollageElement,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> action.invoke(ImagePickerCallback(viewModel, element, 0))
            1 -> action.invoke(ImagePickerCallback(viewModel, element, 2))
            else -> action.invoke(ImagePickerCallback(viewModel, element, 1))
        }
        return Unit
    }
}
