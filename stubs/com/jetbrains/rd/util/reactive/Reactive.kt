// Stand-in for the rd library.
package com.jetbrains.rd.util.reactive

class Property<T>(var value: T)

class OptProperty<T>(val valueOrNull: T? = null)

class Signal<T> {
    private val handlers = mutableListOf<(T) -> Unit>()
    fun fire(value: T) = handlers.forEach { it(value) }
    /**
     * Unlike rd's advise, takes no lifetime.
     */
    fun advise(handler: (T) -> Unit) { handlers += handler }
}

class RdCall<TReq, TRes>(private val handler: suspend (TReq) -> TRes) {
    suspend fun startSuspending(request: TReq) = handler(request)
}
