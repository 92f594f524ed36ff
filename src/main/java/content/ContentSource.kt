package content

/** Base of the content repositories: when each content key was last loaded from its server. */
typealias ContentSource = G4.AbstractPlayer
