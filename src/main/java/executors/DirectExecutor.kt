package executors

import java.util.concurrent.Executor

/**
 * Runs each command at once on the thread that hands it over (used for Task listeners that only
 * resume a coroutine).
 */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
