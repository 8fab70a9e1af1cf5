// Stand-in for the host installer's class of the same name.
package oracle.sysman.oip.oipc.oipcp;

import oracle.sysman.oip.oipc.oipcr.OipcrIResult;

/**
 * The result of a check: 1 passed, 2 failed, 3 not applicable; and the rule's raw result.
 */
public class OipcpPrerequisiteResult
{
    private int m_nResult;
    private OipcrIResult m_oRawResult;

    public OipcpPrerequisiteResult(int nResult, OipcrIResult oRawResult) {
        m_nResult = nResult;
        m_oRawResult = oRawResult;
    }

    public int getResult() {
        return m_nResult;
    }

    public OipcrIResult getRawResult() {
        return m_oRawResult;
    }
}
