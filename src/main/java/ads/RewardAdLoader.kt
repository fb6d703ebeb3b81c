package ads

/**
 * A rewarded-ad request's hook: onRewarded runs once the user has earned the reward.
 */
class RewardAdLoader(@JvmField val onRewarded: () -> Unit)
