package rewards;

public class RewardListener {
}
