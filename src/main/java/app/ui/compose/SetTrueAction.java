package app.ui.compose;

/**
 * Only ever sets the captured state to true; nothing here resets it.
 */
public final class SetTrueAction implements k2.O_2 {
    public final Y.Z_2 state;

    public SetTrueAction(Y.Z_2 mutableStateOf) {
        super();
        this.state = mutableStateOf;
    }

    @Override
    public final void i() {
        this.state.setValue(Boolean.TRUE);
    }
}
