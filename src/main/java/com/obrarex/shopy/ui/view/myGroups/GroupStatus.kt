package com.obrarex.shopy.ui.view.myGroups

/**
 * Marks the first tile of a group's participant list; GroupParticipantVH shows an icon for these
 * values instead of loading them as an avatar.
 */
enum class GroupStatus(val value: String) {
    /**
     * The tile compares these value strings, so they must never equal a real avatar address.
     */
    INVITE("group_status_invite"),
    COMPLETE("group_status_complete"),
    INCOMPLETE("group_status_incomplete")
}
