/*
 * Event base that carries a second object beside the standard source; the constructor stores it
 * and the getter returns it unchanged.
 */
package lotus.fc;

import java.util.EventObject;

/**
 *Top-level class for FC event objects
 *
 */

public class LFCEventObject extends EventObject {

    private Object m_alternateSource;

    public LFCEventObject(Object source, Object alternateSource) {
        super(source);
        m_alternateSource = alternateSource;
    }

    public Object getAlternateSource() {
        return m_alternateSource;
    }

}
