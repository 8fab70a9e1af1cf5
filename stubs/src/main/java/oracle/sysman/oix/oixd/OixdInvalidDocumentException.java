// Stand-in for the host installer's class of the same name.
package oracle.sysman.oix.oixd;

/**
 * Thrown for a well-formed XML document that is not of the expected kind.
 */
public class OixdInvalidDocumentException extends Exception
{
    public OixdInvalidDocumentException(String sMessage) {
        super(sMessage);
    }
}
