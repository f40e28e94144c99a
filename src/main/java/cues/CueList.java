package cues;

public class CueList {
}
