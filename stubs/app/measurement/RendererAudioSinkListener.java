// Stand-in (media engine, not rebuilt): audio sink events of a renderer (target; kind 28 = the ffmpeg renderer).
package app.measurement;

public class RendererAudioSinkListener {
    public int kind;
    public Object target;
}
