package fragment

import androidx.fragment.app.Fragment

/**
 * An operation of the fragment library's special effects controller (Operation, internal there):
 * the fragment it moves and the state its view is to end in.
 */
class FragmentOperation(val fragment: Fragment, var finalVisibility: Visibility)
