/*
 * Marker type implemented by ErrorResponse1 to ErrorResponse4 and MainErrorResponse, so one type
 * can hold any of these error bodies.
 */
package com.obrarex.shopy.data.network.api.model.response.error

interface BaseErrorResponse
