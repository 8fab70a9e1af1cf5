// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiif.oiifb;

/**
 * Thrown when a file operation was cancelled.
 */
public class OiifbCancelException extends Exception
{
    public OiifbCancelException(String sMessage) {
        super(sMessage);
    }
}
