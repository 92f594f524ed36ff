package actions

import textinput.TextInputController

/** Action on a text field's state; kind 18 clears the field. */
class StateActionLambda(private val controller: TextInputController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.clear()
    }
}
