package app.data.sync

/** The content repositories' shared base, which records when each content key was synced. */
typealias BaseSyncRepository = G4.AbstractPlayer
