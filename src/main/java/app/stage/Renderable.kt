package app.stage

/** Marks a stage element that the user draws by finger while the stage is in input mode. */
interface Renderable
