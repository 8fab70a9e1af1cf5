package oracle.sysman.oip.oipc.oipcf;

import java.util.List;

/**
 * One fixup of a check: the rule set and rule that run it, the files it works on (relative
 * to the config location) and, once it ran, its result.
 */
public class OipcfFixUpSet
{
    private String m_sFixUpSet;
    private String m_sFixUpRule;
    private List m_oFixUpFiles;
    private OipcfFixUpResult m_oFixUpResult;

    public OipcfFixUpSet(String sFixUpSet, String sFixUpRule, List oFixUpFiles) {
        m_sFixUpSet = sFixUpSet;
        m_sFixUpRule = sFixUpRule;
        m_oFixUpFiles = oFixUpFiles;
    }

    public String getFixUpSet() {
        return m_sFixUpSet;
    }

    public String getFixUpRule() {
        return m_sFixUpRule;
    }

    public List getFixUpFiles() {
        return m_oFixUpFiles;
    }

    public void setFixUpResult(OipcfFixUpResult oFixUpResult) {
        m_oFixUpResult = oFixUpResult;
    }

    public OipcfFixUpResult getFixUpResult() {
        return m_oFixUpResult;
    }
}
