// Stand-in for the Firebase SDK (not served): the direct executor that runs each command at once
// on the calling thread.
package r8

import java.util.concurrent.Executor

class h_2 private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField
        val INSTANCE: h_2 = h_2()
    }
}
