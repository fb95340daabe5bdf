package com.selrodor.live.utils.cue.mapper

import com.selrodor.live.model.CUEData
import com.selrodor.live.model.trivia.TriviaGame

/**
 * Trivia games of the data by each of their triggers.
 */
class TriviaGameMapper {
    fun map(data: CUEData): Map<String, TriviaGame> {
        val result = LinkedHashMap<String, TriviaGame>()
        data.services.triviaGames?.forEach { game ->
            game.service?.triggers?.keys?.forEach { result[it] = game }
        }
        return result
    }
}
