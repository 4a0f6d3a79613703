/*
 * Holds a category name with an integer image value, without Room annotations.
 */
package com.obrarex.shopy.data.db.entity

data class CategoryEntity(
    var name:String,
    var img:Int
)
