// Stand-in for the host IDE's API.
package com.intellij.openapi.fileTypes

interface FileType

object PlainTextFileType : FileType
