// Stand-in (media engine, not rebuilt): audio sink events of a renderer (target; kind 28 = the ffmpeg renderer).
package app.measurement;

public class EventRelay {
    public final int kind;
    public final Object target;

    public EventRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
