package transition

/**
 * A special effect (an animation or transition) run on a fragment's view by the container's
 * SpecialEffectsController: [owner] holds it, and its handler hears when the effect is complete.
 */
class Operation(val owner: Owner) {
    class Owner(val handler: OperationHandler)
}
