/*
 * Holds a single string payload whose id starts at INFO_ID.
 */
package com.obrarex.shopy.data.db.entity

data class InfoEntity(
    var data: String = ""
) {
    /**
     * Kept outside the constructor, so data-class equality and copy ignore it.
     */
    var id: Int = INFO_ID
}
