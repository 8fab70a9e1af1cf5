// Stand-in for the host installer's class of the same name.
package oracle.sysman.oip.oipc.oipcp;

import java.util.List;

/**
 * One prerequisite check: its reference file, its result and its list of OipcfFixUpSet.
 */
public class OipcpPrerequisiteCheck
{
    private String m_sRefFile;
    private OipcpPrerequisiteResult m_oResult;
    private List m_oFixUpList;

    public OipcpPrerequisiteCheck(String sRefFile, OipcpPrerequisiteResult oResult,
                                  List oFixUpList) {
        m_sRefFile = sRefFile;
        m_oResult = oResult;
        m_oFixUpList = oFixUpList;
    }

    public String getRefFile() {
        return m_sRefFile;
    }

    public OipcpPrerequisiteResult getResult() {
        return m_oResult;
    }

    public List getFixUpList() {
        return m_oFixUpList;
    }
}
