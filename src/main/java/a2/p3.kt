package a2

import kotlinx.coroutines.CoroutineScope

/**
 * Each invocation wraps state in a new i2_2 for block.
 */
class p3(
    val block: suspend (i2_2) -> Unit,
    val state: l1_2,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    // Runs the producer with a scope bound to the state and the caller's context
    override suspend fun invoke(scope: CoroutineScope) {
        block(i2_2(state, scope.coroutineContext))
    }
}
