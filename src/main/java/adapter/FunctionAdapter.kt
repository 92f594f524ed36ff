package adapter

import lambda.LambdaBase

import producer.DataProducer
import producer.ProduceRequest

import function.OneArgFunction

class FunctionAdapter : DataProducer {

    @JvmField
    var function: LambdaBase? = null

    constructor(produceNewData: OneArgFunction) {
        this.function = produceNewData as LambdaBase
    }

    constructor()

    override fun produce(request: ProduceRequest): Any? {
        // With the no-argument constructor and no function assigned, function is null and this
        // cast throws.
        return (function as OneArgFunction).invoke(request)
    }
}
