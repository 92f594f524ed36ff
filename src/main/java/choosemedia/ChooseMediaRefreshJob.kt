/*
 * Refreshes one kind of media inside a database transaction and is exposed as a suspending
 * function of a CoroutineScope.
 */
package choosemedia

import com.garlero.choosemedia.ChooseMediaVM
import kotlinx.coroutines.CoroutineScope

public class ChooseMediaRefreshJob(
  private val viewModel: ChooseMediaVM,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is never used.
   */
  public override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.repository.storage.database.withTransaction {
      viewModel.repository.refreshMedia(kind)
    }
  }
}
