/*
 * A zero-argument function that reads the wrapped fragment's owner each time it is invoked.
 */
package app.cynodex

import com.garlero.sidebyside.ui.projectlist.ProjectsFragment

class OwnerProvider(
    val fragment: ProjectsFragment,
    val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? = fragment.owner
}
