/*
 * Sends a spin-wheel reward amount as reward_amount.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class SpinWheelSendValueRequestModel(
    @SerializedName("reward_amount")
    val rewardAmount: Double,
)
