// Stand-in for the host installer's class of the same name.
package oracle.sysman.oip.oipc.oipcp;

/**
 * An event of the checker: ID 0 is a check started, 3 a check finished with the check as info.
 */
public class OipcpPrereqEvent
{
    private int m_nID;
    private Object m_oEventInfo;

    public OipcpPrereqEvent(int nID, Object oEventInfo) {
        m_nID = nID;
        m_oEventInfo = oEventInfo;
    }

    public int getID() {
        return m_nID;
    }

    public Object getEventInfo() {
        return m_oEventInfo;
    }
}
