package com.dordalio.app.ui

/** Kotlin callers import timeAgo from this package; the Java SmaxRouteKt holds it. */
fun timeAgo(timestamp: Long): String = SmaxRouteKt.timeAgo(timestamp)
