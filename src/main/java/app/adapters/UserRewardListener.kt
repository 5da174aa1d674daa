package app.adapters

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/**
 * The user watched the rewarded ad to its end: marks the reward earned (so its dismissal is not
 * reported as an early close) and reports it.
 */
class UserRewardListener(
    private val kind: Int,
    private val earned: Ref.BooleanRef,
    private val onResult: (String) -> Unit
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Set before the report, so whatever reads the flag on dismissal already sees the reward.
        earned.element = true
        onResult("user-earned_the_reward")
    }
}
