package app.work

// WorkManager's task executor under the name ActionModeCallbackWrapper imports.
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
