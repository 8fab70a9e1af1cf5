package oracle.sysman.oip.oipc.oipcf;

/**
 * Thrown when a fixup could not be run. The message carries the id and the bundle's text.
 */
public class OipcfExecuteFixUpRuleException extends Exception
{
    public OipcfExecuteFixUpRuleException(String sId, String sMessage, Throwable oCause) {
        super(sId + ": " + sMessage, oCause);
    }

    // Wraps a cause, keeping its message
    public OipcfExecuteFixUpRuleException(Throwable oCause) {
        super(oCause.getMessage(), oCause);
    }
}
