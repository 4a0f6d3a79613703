/*
 * Lists the group status states, each paired with a lowercase string.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class GroupsStatusValues(val value: String) {
    CREATED("created"),
    PROGRESS("progress"),
    WAITING("waiting"),
    COMPLETED("completed"),
    CANCELED("canceled")
}
