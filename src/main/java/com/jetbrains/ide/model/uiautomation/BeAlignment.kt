/*
 * Declares a single alignment value, Stretch, of the kind that RdCellRenderer accepts.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeAlignment { Stretch }
