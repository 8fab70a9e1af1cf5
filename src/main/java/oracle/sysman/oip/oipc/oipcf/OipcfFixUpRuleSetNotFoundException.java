package oracle.sysman.oip.oipc.oipcf;

/**
 * Thrown when the fixup map holds no rule set of the name asked for.
 */
public class OipcfFixUpRuleSetNotFoundException extends Exception
{
    public OipcfFixUpRuleSetNotFoundException(String sMessage) {
        super(sMessage);
    }
}
