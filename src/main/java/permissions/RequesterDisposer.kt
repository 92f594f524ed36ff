package permissions

/** The permission requester's effect result (app.permissions.Disposer kind 0 clears the launcher). */
typealias RequesterDisposer = app.permissions.Disposer
