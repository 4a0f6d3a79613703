/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.obrarex.shopy.data.db.entity

class ExternalSyntheticBackport0
