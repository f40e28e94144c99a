// Stand-in for the JSON library's constructor that reports why it can't construct (outside code, not rebuilt).
package failures;

import construction.InstanceFactory;

public final class FailingCreator implements InstanceFactory {
    public final String message;

    public FailingCreator(int kind, String message, boolean unused) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new IllegalStateException(message);
    }
}
