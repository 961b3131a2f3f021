/*
 * Runnable that hands one stored result to a credential callback, with resultKind choosing which
 * of three invokePlayServices helpers receives it.
 */
package androidx.credentials.playservices.controllers.CreateRestoreCredential

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback

import kotlin.jvm.internal.v

/**
 * resultKind 0 expects a CreateCredentialResponse, 1 an Exception and any other value a v; a
 * mismatched result throws ClassCastException only when run is called.
 */
class b_2(@JvmField val callback: CredentialManagerCallback<*, *>,
        @JvmField val result: Any?,
        @JvmField val resultKind: Int
) : Runnable {
    override fun run() {
        when (resultKind) {
            0 -> {
                val response = result as CreateCredentialResponse
                `CredentialProviderCreateRestoreCredentialController$invokePlayServices$1$1`.b(callback, response)
                return
            }

            1 -> {
                val exception = result as Exception
                `CredentialProviderCreateRestoreCredentialController$invokePlayServices$1$2`.b(callback, exception)
                return
            }

            else -> {
                val response = result as v
                `CredentialProviderCreateRestoreCredentialController$invokePlayServices$2$1`.b(callback, response)
                return
            }
        }
    }
}
