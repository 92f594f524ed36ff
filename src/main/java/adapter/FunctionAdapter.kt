/*
 * Wraps a OneArgFunction as a DataProducer, so produce hands the CorruptionException request to
 * that function and returns its result.
 */
package adapter

import producer.DataProducer
import function.OneArgFunction
import kotlin.jvm.internal.Lambda
import androidx.datastore.core.CorruptionException

class FunctionAdapter : DataProducer {

    @JvmField
    var function: Lambda<*>? = null

    constructor(produceNewData: OneArgFunction) {
        // The function must also be a Lambda, or this cast throws ClassCastException.
        this.function = produceNewData as Lambda<*>
    }

    constructor()

    override fun produce(request: CorruptionException): Any? {
        return (function as OneArgFunction).invoke(request)
    }
}
