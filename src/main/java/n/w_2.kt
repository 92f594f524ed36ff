package n

typealias w_2 = androidx.appcompat.widget.AppCompatImageView
