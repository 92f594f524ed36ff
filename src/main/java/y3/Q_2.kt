package y3

typealias Q_2 = androidx.paging.LoadState.NotLoading
