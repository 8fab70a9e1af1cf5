// Stand-in for the host installer's class of the same name.
package oracle.sysman.oip.oipc.oipcp;

import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

/**
 * Holds the prereq properties and the rules engine of a check run.
 */
public class OipcpPrereqChecker implements OipcpIPrereqChecker
{
    private OipcuPrereqProps m_oPrereqProps;
    private OipcrIRulesEngine m_oRulesEngine;

    public OipcpPrereqChecker(OipcuPrereqProps oPrereqProps, OipcrIRulesEngine oRulesEngine) {
        m_oPrereqProps = oPrereqProps;
        m_oRulesEngine = oRulesEngine;
    }

    public OipcuPrereqProps getPrereqProps() {
        return m_oPrereqProps;
    }

    public OipcrIRulesEngine getRuleEngine() {
        return m_oRulesEngine;
    }
}
