package schema

/** Room's description of an index of a table (name, unique, columns, their ASC/DESC orders). */
typealias IndexInfo = androidx.room.util.TableInfo.Index
