/*
 * Holds one rule set from a fixup map: its name, the class whose methods its rules name, and its
 * rules keyed by rule name, filled through addFixUpRule and read through getFixUpRule.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.util.HashMap;

/**
 * A named set of fixup rules whose methods are in one class.
 */
public class OipcfFixUpRuleSet
{
    private String m_sName;
    private String m_sClassName;
    private HashMap m_oRules = new HashMap();

    public OipcfFixUpRuleSet(String sName, String sClassName) {
        m_sName = sName;
        m_sClassName = sClassName;
    }

    public String getName() {
        return m_sName;
    }

    public String getClassName() {
        return m_sClassName;
    }

    /**
     * Package-private, so only this package fills it; a second rule of the same name replaces the
     * first.
     */
    void addFixUpRule(OipcfFixUpRule oRule) {
        m_oRules.put(oRule.getName(), oRule);
    }

    public OipcfFixUpRule getFixUpRule(String sName) throws OipcfFixUpRuleNotFoundException {
        OipcfFixUpRule oRule = (OipcfFixUpRule) m_oRules.get(sName);
        if (oRule == null) {
            throw new OipcfFixUpRuleNotFoundException(
                "Fixup rule " + sName + " not found in rule set " + m_sName);
        }
        return oRule;
    }
}
