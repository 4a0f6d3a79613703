package com.obrarex.shopy.data.db

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromListString(value: String): List<String> {
        // Splitting an empty string gives a one-element list holding an empty string, not an empty
        // list.
        return (value.split(":"))
    }

    /**
     * An element that contains ":" will come back as several elements after a round trip.
     */
    @TypeConverter
    fun listStringToString(list: List<String>): String {
        return (list.joinToString(":"));
    }

}
