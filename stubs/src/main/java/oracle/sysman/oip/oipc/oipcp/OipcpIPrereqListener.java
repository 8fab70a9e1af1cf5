// Stand-in for the host installer's interface of the same name.
package oracle.sysman.oip.oipc.oipcp;

/**
 * Receives the events of a prerequisite checker.
 */
public interface OipcpIPrereqListener
{
    public void onPrereqEvent(OipcpPrereqEvent oEvent);
}
