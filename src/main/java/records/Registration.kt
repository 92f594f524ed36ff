package records

/** One column of a Room table schema (TableInfo.Column), put into the columns map of a `*_Impl` validation. */
typealias Registration = androidx.room.util.TableInfo.Column
