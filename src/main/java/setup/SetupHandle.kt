package setup

/** What a component is set up with. */
interface SetupHandle
