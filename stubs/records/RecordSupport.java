// Stand-in for the JSON library's record helper (outside code, not rebuilt); only its instance is read.
package records;

public class RecordSupport {
}
