package F

/** A node that holds a reference ([d]) while it is attached; disposing it drops the reference. */
interface Q_2 {
    var d: Any?
}
