package oracle.sysman.oip.oipc.oipcf;

import java.util.HashMap;

/**
 * The fixup rule sets read from the fixup map files, by name.
 */
public class OipcfFixUpMap
{
    private HashMap m_oRuleSets = new HashMap();

    // A rule set of a name already held replaces the earlier one
    void addFixUpRuleSet(OipcfFixUpRuleSet oRuleSet) {
        m_oRuleSets.put(oRuleSet.getName(), oRuleSet);
    }

    public OipcfFixUpRuleSet getFixUpRuleSet(String sName)
        throws OipcfFixUpRuleSetNotFoundException {
        OipcfFixUpRuleSet oRuleSet = (OipcfFixUpRuleSet) m_oRuleSets.get(sName);
        if (oRuleSet == null) {
            throw new OipcfFixUpRuleSetNotFoundException("Fixup rule set " + sName + " not found");
        }
        return oRuleSet;
    }
}
