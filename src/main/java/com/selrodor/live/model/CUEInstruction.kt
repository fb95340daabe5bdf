/*
 * Holds a title and subtitle, both nullable, plus an integer image that defaults to zero.
 */
package com.selrodor.live.model

data class CUEInstruction(val title: String?, val subtitle: String?, val image: Int = 0)
