// Stand-in for the media engine's load error policy (outside code, not rebuilt).
package policy;

public class AllocatorFactory {
    public AllocatorFactory(int minimumLoadableRetryCount) {}
}
