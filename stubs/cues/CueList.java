// Stand-in for the media engine's cue group (outside code, not rebuilt).
package cues;

public class CueList {
}
