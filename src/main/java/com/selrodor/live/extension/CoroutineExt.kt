package com.selrodor.live.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrodor.live.CUEDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the IO dispatcher for as long as the view model lives.
 */
fun ViewModel.launchOnBackground(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(CUEDispatchers.io, block = block)
