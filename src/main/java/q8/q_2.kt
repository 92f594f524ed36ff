package q8

/** R8 name of com.google.firebase.components.Qualified (`q_2(annotation, type)` is its constructor). */
typealias q_2<T> = com.google.firebase.components.Qualified<T>
