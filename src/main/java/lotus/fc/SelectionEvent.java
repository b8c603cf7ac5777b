package lotus.fc;

/**
 *Generated when a component selection changes.
 *
 */

public class SelectionEvent extends LFCEventObject {
    public SelectionEvent(Object source) {
	// With one argument the source also serves as the alternate source.
	super(source, source);
    }

    public SelectionEvent(Object source, Object alternateSource) {
	super(source, alternateSource);
    }
}
