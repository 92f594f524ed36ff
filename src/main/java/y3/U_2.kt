package y3

typealias U_2 = androidx.paging.LoadStates
