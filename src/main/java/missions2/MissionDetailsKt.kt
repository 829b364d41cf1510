/*
 * Derives progress figures from a mission's rewards and the user's progress. Progress is turned
 * into a percentage of maxCount, and the milestone keys, which are percentage strings, are scanned
 * for the first one above it. That milestone's count or reward is returned as a string, with
 * maxCount or potentialWin as the fallback. getProgressRatio divides progress by the target from
 * getNextMilestoneTarget.
 */
package missions2

fun MissionDetails.getNextMilestoneTarget(): String {
    val currentProgress = userMetadata.missionProgress ?: "0"
    // Example: progress "30" with maxCount 60 gives 50; a key "75" then yields the target (0.75 *
    // 60).toInt() = 45.
    val nextMilestoneReward = (currentProgress.toFloat() / this.rewards.maxCount) * 100f

    return if (this.userMetadata.missionJoined) {
        // Scans in the map's iteration order, so the first key above the percentage wins, not
        // necessarily the smallest; keys must parse as floats.
        for (milestone in rewards.milestones) {
            if (milestone.key.toFloat() > nextMilestoneReward) {
                val nextMilestoneProgress = ((milestone.key.toFloat() / 100) * rewards.maxCount).toInt().toString()
                return nextMilestoneProgress
            }
        }
        rewards.maxCount.toString()
    } else {
        rewards.maxCount.toString()
    }
}

fun MissionDetails.getNextMilestoneReward(): String {
    val currentProgress = userMetadata.missionProgress ?: "0"
    val nextMilestoneReward = (currentProgress.toFloat() / this.rewards.maxCount) * 100f
    // At exactly 100 percent the reward stored under the "100" key is returned.
    return if(nextMilestoneReward == 100f) {
        this.rewards.milestones["100"].toString()
    } else {
        if (this.userMetadata.missionJoined) {
            for (milestone in rewards.milestones) {
                if (milestone.key.toFloat() > nextMilestoneReward) {
                    return milestone.value.toString()
                }
            }
            this.potentialWin.toString()
        } else {
            this.potentialWin.toString()
        }
    }
}

fun MissionDetails.getProgressRatio(): Float {
    val currentProgress = userMetadata.missionProgress ?: "0"
    // Example: progress 30 against a target of 45 gives about 0.667.
    return currentProgress.toFloat() / this.getNextMilestoneTarget().toFloat()
}
