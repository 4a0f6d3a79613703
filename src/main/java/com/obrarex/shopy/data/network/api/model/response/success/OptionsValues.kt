/*
 * Fixed option-name strings, including English and Spanish, singular and plural spellings of size.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class OptionsValues(val value: String) {
    TITLE("Title"),
    SIZE("Size"),
    SIZES("Sizes"),
    SIZE_ES("Tamaño"),
    SIZES_ES("Tamaños"),
    GENERO("Genero"),
    COLOR("Color"),
    NO_VARIANT("Default Title")
}
