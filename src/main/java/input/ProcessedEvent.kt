package input

import collection.LongMap
import common.EventBatch

/** The pointer changes (pointer.ItemState by id) of an event [batch]. */
class ProcessedEvent(@JvmField val changes: LongMap, @JvmField val batch: EventBatch)
