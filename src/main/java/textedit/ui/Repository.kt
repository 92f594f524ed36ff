package textedit.ui

import app.mapping.ValueMappingCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that forwards each upstream value to [downstream]; [mode] names the flow it was built
 * for (see [ValueMappingCollector]).
 */
class Repository(
    downstream: FlowCollector<Any?>,
    mode: Int,
) : ValueMappingCollector(downstream, mode)
