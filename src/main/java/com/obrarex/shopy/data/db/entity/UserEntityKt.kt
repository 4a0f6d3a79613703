/*
 * Holds the fixed key that every UserEntity row takes as localID.
 */
@file:JvmName("UserEntityKt")

package com.obrarex.shopy.data.db.entity

const val LOCAL_ID: Int = 0
