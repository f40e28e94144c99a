package rewarded;

public class RewardedAdHelper {
}
