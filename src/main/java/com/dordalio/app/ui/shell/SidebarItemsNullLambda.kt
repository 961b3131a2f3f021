package com.dordalio.app.ui.shell

/** Returns null for every item. */
object SidebarItemsNullLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, and one shared instance serves every caller.
     */
    override fun invoke(item: Any?): Any? = null
}
