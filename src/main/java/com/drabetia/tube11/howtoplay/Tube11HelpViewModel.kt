/*
 * Splits text marked with '#' pairs into two parallel lists: the text before each pair and the
 * text inside it.
 */
package com.drabetia.tube11.howtoplay

import app.analytics2.EventTracker as AnalyticsGateway
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

class Tube11HelpViewModel(
    val gson: Gson,
    val analyticsGateway: AnalyticsGateway
) : ViewModel() {

    fun splitSections(input: String): Pair<ArrayList<String>, ArrayList<String>> {
        val headings = ArrayList<String>()
        var desc: String
        val descriptions = ArrayList<String>()

        val posList = ArrayList<Pair<Int, Int>>()

        // Collect the index pairs of each '#...#' segment
        var startIndex = input.indexOf('#')
        // Markers pair up from left to right; an unmatched final '#' ends the scan, and input
        // without any '#' yields two empty lists.
        while (startIndex >= 0) {
            val endIndex = input.indexOf('#', startIndex + 1)
            if (endIndex == -1) break
            if (endIndex > startIndex) {
                val posPair = Pair(startIndex, endIndex)
                posList.add(posPair)
            }
            startIndex = input.indexOf('#', endIndex + 1)
        }

        var previousEndIndex = 0
        for (j in posList.indices) {
            // For "a#b#c#d#" the pairs are (1,3) and (5,7), giving headings "a" and "c" and
            // descriptions "b" and "d"; any text after the last pair is not returned.
            desc = input.substring(previousEndIndex, posList[j].first)
            headings.add(desc)
            desc = input.substring(posList[j].first + 1, posList[j].second)
            descriptions.add(desc)
            previousEndIndex = posList[j].second + 1
        }
        return Pair(headings, descriptions)
    }
}
