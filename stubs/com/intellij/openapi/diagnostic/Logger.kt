// Stand-in for the host IDE's API.
package com.intellij.openapi.diagnostic

class Logger(private val log: java.util.logging.Logger) {
    fun trace(message: String) = log.finest(message)

    companion object { fun getInstance(type: Class<*>) = Logger(java.util.logging.Logger.getLogger(type.name)) }
}
