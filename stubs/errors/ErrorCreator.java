// Stand-in for the JSON library's constructor for uninstantiable types (outside code, not rebuilt): fails with its message.
package errors;

import construction.InstanceFactory;

public final class ErrorCreator implements InstanceFactory {
    public final String message;

    public ErrorCreator(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new IllegalStateException(message);
    }
}
