/*
 * Keeps the score as a Double's string form, since SharedPreferences has no double type; reads
 * parse it back, giving 0.0 before any save.
 */
package com.lanrotro.cache.score

import com.lanrotro.utils.SPUtils
import com.pritania.util.StringUtil

object SpScore {
    private const val SCORE = "SCORE"

    @JvmStatic
    fun saveScore(score: Double) {
        SPUtils.put(SCORE, score.toString())
    }

    @JvmStatic
    fun getScore(): Double = (SPUtils.get(SCORE, "0") as String).toDouble()

    @JvmStatic
    fun getNoZeroScoreStr(): String = StringUtil.getNoZeroScoreStr(getScore())
}
