// Stand-in for the JSON library's object constructor (outside code, not rebuilt).
package construction;

public interface InstanceFactory {
    Object construct();
}
