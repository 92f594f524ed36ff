package app.collections

typealias SharingPolicy = kotlinx.coroutines.flow.SharingStarted
