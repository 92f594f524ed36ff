package F

/** A node that holds a reference ([d]) while it is attached; disposing it drops the reference. */
interface A_2 {
    var d: Any?
}
