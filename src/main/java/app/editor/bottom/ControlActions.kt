/*
 * Runs one editor action, chosen by caseIndex, against a single shared state holder. That holder's
 * value must already have the type the chosen case casts to: a StageView for reordering, an
 * EditorTab for tab switches, or a list for the two reads. Cases 9 to 13 overwrite the state with
 * an EditMode or -1. Case 12 and the fallback return a result; every other case returns Unit.
 */
package app.editor.bottom

import Y.MutableState
import android.graphics.RectF
import app.valrorix.EditMode
import app.stage.StageView
import backgrounds.SongCategory
import stage.background.StageBackgroundElement

class ControlActions(
    val stateDelegate: MutableState<Any?>,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> { /* swap the selection with the next overlapping element above it */
                val sv = stateDelegate.value as StageView
                // bounds holds the selection's rectangle in stage coordinates, its local bounds
                // mapped through its matrix; inters is reused for each candidate.
                val bounds = RectF(); val inters = RectF()
                val selected = sv.selected
                if (selected != null) {
                    val elements = sv.elements
                    val index = elements.indexOf(selected)
                    // A selection that is not in the list is ignored.
                    if (index > -1) {
                        selected.getBounds(bounds)
                        selected.getMatrixCopy().mapRect(bounds)
                        if (elements.size > index) {
                            var i = index + 1
                            val size = elements.size
                            while (i < size) {
                                elements[i].getBounds(inters)
                                elements[i].getMatrixCopy().mapRect(inters)
                                // RectF.intersect overwrites bounds only when it returns true, and
                                // the loop then breaks, so misses leave the selection's rectangle
                                // intact. Background elements never take part in a swap.
                                if (bounds.intersect(inters) && elements[i] !is StageBackgroundElement) {
                                    val el2 = elements[i]
                                    // Example: [bg, A, B, C] with A selected, B disjoint and C
                                    // overlapping becomes [bg, C, B, A]; the elements between them
                                    // stay where they are.
                                    elements[i] = selected
                                    elements[index] = el2
                                    break
                                }
                                i++
                            }
                        }
                    }
                }
            }
            1 -> { /* swap the selection with the next overlapping element below it */
                val sv = stateDelegate.value as StageView
                val bounds = RectF(); val inters = RectF()
                val selected = sv.selected
                if (selected != null) {
                    val elements = sv.elements
                    val index = elements.indexOf(selected)
                    if (index > -1) {
                        selected.getBounds(bounds)
                        selected.getMatrixCopy().mapRect(bounds)
                        // The same search walks toward index 0, so the selection moves beneath the
                        // nearest overlapping non-background element.
                        var i = index - 1
                        while (i >= 0) {
                            elements[i].getBounds(inters)
                            elements[i].getMatrixCopy().mapRect(inters)
                            if (bounds.intersect(inters) && elements[i] !is StageBackgroundElement) {
                                val el2 = elements[i]
                                elements[i] = selected
                                elements[index] = el2
                                break
                            }
                            i--
                        }
                    }
                }
            }
            // Cases 2 to 8 replace the tab with whatever switch returns for the target tab.
            2 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.DURATION) }
            3 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.OPACITY) }
            4 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.COLOR) }
            5 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.CLIP) }
            6 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.BEND) }
            7 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.MASK) }
            8 -> { stateDelegate.value = (stateDelegate.value as EditorTab).switch(EditorTab.BRUSH) }
            9 -> { stateDelegate.value = EditMode.FORMS }
            10 -> { stateDelegate.value = EditMode.BRUSH }
            11 -> { stateDelegate.value = EditMode.SPACING }
            12 -> {
                val categories = stateDelegate.value as List<SongCategory>
                // Flattens the items of every type-3 category into one list, keeping the category
                // order.
                return categories.filter { it.type == 3 }.flatMap { cat -> cat.items }
            }
            13 -> { stateDelegate.value = -1 }
            else -> return (stateDelegate.value as List<*>).size
        }
        return Unit
    }
}
