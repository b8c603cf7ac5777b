package lotus.fc;

import java.util.EventListener;

/**
 *This is the listener interface for receiving selection changed 
 *events. 
 *
 */

public abstract interface SelectionListener extends EventListener {
    /**
     * Called with an event whose source is the component whose selection changed.
     */
    void selectionChanged(SelectionEvent e);
}
