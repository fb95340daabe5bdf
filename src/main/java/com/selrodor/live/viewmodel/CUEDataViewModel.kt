/*
 * Loads CUEData and its resources for the UI. loadData feeds a flag into dataRequest, which
 * switchMaps into the data repository. The cueData mediator drops null responses, republishes each
 * result, requests a prefetch of its demo track URL and caches its resources on a background task.
 * lightShows and triviaGames are mapped from cueData, and prefetchResource exposes the latest
 * prefetch requested. Nothing flows unless cueData or a LiveData derived from it is observed,
 * since a mediator only listens to its sources while active.
 */
package com.selrodor.live.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.selrodor.live.extension.launchOnBackground
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.lightshow.LightShow
import com.selrodor.live.model.trivia.TriviaGame
import com.selrodor.live.repository.CUEResourceRepository
import com.selrodor.live.repository.data.CUEDataRepository
import com.selrodor.live.utils.cue.CUELogger
import com.selrodor.live.utils.cue.mapper.LightShowsMapper
import com.selrodor.live.utils.cue.mapper.TriviaGameMapper

class CUEDataViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "CUEDataViewModel"

    private val dataRepository = CUEDataRepository(application)
    private val resourceRepository = CUEResourceRepository(application)

    private val mLightShowsMapper = LightShowsMapper()
    private val mTriviaGameMapper = TriviaGameMapper()

    private val dataRequest: MutableLiveData<Boolean> = MutableLiveData()
    private val resourceRequest = MutableLiveData<String>()

    /**
     * A null URL yields a null source, so switchMap drops the previous prefetch and emits nothing
     * new.
     */
    val prefetchResource: LiveData<CUEResourceRepository.CUEResource> = resourceRequest.switchMap { url ->
        url?.let { resourceRepository.prefetch(it) }
    }

    private val cueDataRequest = dataRequest.switchMap { data ->
        dataRepository(data)
    }
    val cueData: LiveData<CUEData> = MediatorLiveData<CUEData>().apply {
        addSource(cueDataRequest) { response ->
            if (response == null)
                return@addSource
            CUELogger.i(TAG, "New CUEData read")
            postValue(response)
            resourceRequest.postValue(response.demoTrackUrl)
            cacheResources(response)
        }
    }
    val lightShows: LiveData<Map<String, LightShow>> = cueData.map { data ->
        mLightShowsMapper.map(data)
    }

    val triviaGames: LiveData<Map<String, TriviaGame>> = cueData.map { data ->
        mTriviaGameMapper.map(data)
    }


    /**
     * This uses setValue, so it must be called on the main thread; the flag is passed unchanged to
     * the repository call.
     */
    fun loadData(refresh: Boolean) {
        dataRequest.value = refresh
    }

    fun prefetchResource(url: String) {
        resourceRequest.value = url
    }

    private fun cacheResources(data: CUEData) {
        launchOnBackground {
            resourceRepository.cacheResources(data)
        }
    }
}
