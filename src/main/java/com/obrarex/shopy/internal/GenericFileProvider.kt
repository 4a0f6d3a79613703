/*
 * Gives FileProvider a subclass of its own, adding no behaviour.
 */
package com.obrarex.shopy.internal

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
