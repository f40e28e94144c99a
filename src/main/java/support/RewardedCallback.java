package support;

public class RewardedCallback {
}
