package com.obrarex.shopy.data.db

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromListString(value: String): List<String> {
        // An empty list is stored as an empty string, which split would read as one empty element.
        return if (value.isEmpty()) emptyList() else (value.split(":"))
    }

    /**
     * An element that contains ":" will come back as several elements after a round trip.
     */
    @TypeConverter
    fun listStringToString(list: List<String>): String {
        return (list.joinToString(":"));
    }

}
