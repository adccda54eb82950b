package app.support

// androidx.core's SupportMenuItem under the name ActionModeCallbackWrapper imports.
typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
