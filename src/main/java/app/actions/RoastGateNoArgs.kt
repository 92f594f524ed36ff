package app.actions

/** The action a premium gate runs once access is granted (MultiActionLambda's kinds). */
typealias RoastGateNoArgs = MultiActionLambda
