package records

/** Room's table schema (TableInfo), printed as the expected and found schema of a failed validation. */
typealias Record = androidx.room.util.TableInfo
