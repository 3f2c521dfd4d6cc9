// Stand-in for the host IDE's API.
package com.intellij.openapi.util.text

data class HtmlChunk(val text: String) {
    companion object { fun raw(html: String) = HtmlChunk(html) }
}
