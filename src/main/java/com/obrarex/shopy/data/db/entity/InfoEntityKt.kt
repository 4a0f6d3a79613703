/*
 * Defines INFO_ID, zero, the starting id of every new InfoEntity.
 */
@file:JvmName("InfoEntityKt")

package com.obrarex.shopy.data.db.entity

const val INFO_ID = 0
