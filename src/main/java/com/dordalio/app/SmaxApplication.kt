/*
 * Builds the SmaxGraph once in onCreate; MainActivity reads it as graph.
 */
package com.dordalio.app

import android.app.Application

class SmaxApplication : Application() {
    lateinit var graph: SmaxGraph
        private set

    override fun onCreate() {
        super.onCreate()
        graph = SmaxGraph(this)
    }
}
