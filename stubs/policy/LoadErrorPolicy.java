// Stand-in for the media engine's load error policy (outside code, not rebuilt).
package policy;

public class LoadErrorPolicy {
    /**
     * The retry count is ignored here, unlike the engine's policy.
     */
    public LoadErrorPolicy(int minimumLoadableRetryCount) {}
}
