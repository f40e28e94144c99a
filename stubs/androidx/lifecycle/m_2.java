// Stand-in for the lifecycle library's state enum (outside code, not rebuilt).
package androidx.lifecycle;

public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
