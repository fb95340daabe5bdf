package com.selrodor.live.utils.cue.mapper

import com.selrodor.live.model.CUEData
import com.selrodor.live.model.lightshow.LightShow

/**
 * Light shows of the data by each of their triggers.
 */
class LightShowsMapper {
    fun map(data: CUEData): Map<String, LightShow> {
        val result = LinkedHashMap<String, LightShow>()
        data.services.lightShows?.forEach { lightShow ->
            lightShow.service?.triggers?.keys?.forEach { result[it] = lightShow }
        }
        return result
    }
}
