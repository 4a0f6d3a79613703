/*
 * Declares the one call that loads info entries for a query string as LiveData.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import com.obrarex.shopy.data.db.entity.InfoEntity

interface InfoRepository {

    suspend fun getInfo(data:String): LiveData<List<InfoEntity>>


}
