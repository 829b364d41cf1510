/*
 * Sends a spin-wheel reward tied to a streak.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Pairs the amount with the activity's position in the sequence and the streak id.
 */
data class SpinWheelSendValueStreaksRequestModel(
    @SerializedName("reward_amount")
    val rewardAmount: Double,
    @SerializedName("activity_sequence")
    val activitySequence: Int,
    @SerializedName("streak_id")
    val streakId: String,
)
