package oracle.sysman.oip.oipc.oipcf;

/**
 * Thrown when a fixup rule set holds no rule of the name asked for.
 */
public class OipcfFixUpRuleNotFoundException extends Exception
{
    public OipcfFixUpRuleNotFoundException(String sMessage) {
        super(sMessage);
    }
}
