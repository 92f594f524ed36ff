/*
 * Copies two images from their Uris into the given project's storage and returns the resulting
 * Files through the two refs, because invoke itself returns Unit. Each copy is named with a random
 * UUID followed by _img.jpg. The copies run one after another, so if the first one throws, the
 * second is never attempted.
 */
package app.cynodex

import android.net.Uri
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ImportImagesAction(
    private val firstRef: Ref.ObjectRef<File>,
    private val secondRef: Ref.ObjectRef<File>,
    private val firstUri: Uri,
    private val secondUri: Uri,
    private val fragment: ProjectsFragment,
    private val projectId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        firstRef.element =
            fragment.fontsRepository.copyFromUri(
                firstUri,
                projectId,
                UUID.randomUUID().toString() + "_img.jpg"
            )
        secondRef.element =
            fragment.fontsRepository.copyFromUri(
                secondUri,
                projectId,
                UUID.randomUUID().toString() + "_img.jpg"
            )
    }
}
