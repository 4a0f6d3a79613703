/*
 * An empty open base type that, being Serializable, lets subclass instances go through Java
 * serialization.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import java.io.Serializable

open class FiltersBody : Serializable
