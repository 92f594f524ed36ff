package choosemedia

import com.garlero.choosemedia.ChooseMediaVM

public class ChooseMediaRefreshJob(
  private val viewModel: ChooseMediaVM,
  private val kind: Int,
) {
  public suspend operator fun invoke() {
    // The refresh runs inside one database transaction, so its writes commit together.
    viewModel.repository.storage.database.withTransaction {
      viewModel.repository.refreshMedia(kind)
    }
  }
}
