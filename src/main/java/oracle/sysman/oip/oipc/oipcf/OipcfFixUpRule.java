package oracle.sysman.oip.oipc.oipcf;

/**
 * A fixup rule: its name and the static method of its rule set's class that runs it.
 */
public class OipcfFixUpRule
{
    private String m_sName;
    private String m_sMethodName;

    public OipcfFixUpRule(String sName, String sMethodName) {
        m_sName = sName;
        m_sMethodName = sMethodName;
    }

    public String getName() {
        return m_sName;
    }

    public String getMethodName() {
        return m_sMethodName;
    }
}
