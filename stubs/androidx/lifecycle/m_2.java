package androidx.lifecycle;

public class m_2 {
}
