/*
 * An empty class with no fields, standing for a successful delete.
 */
package com.obrarex.shopy.data.network.api.model.response.success

class SuccessDeleteItemResponse
