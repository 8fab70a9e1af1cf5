// Stand-in for the host installer's interface of the same name.
package oracle.sysman.oip.oipc.oipcp;

/**
 * A prerequisite checker.
 */
public interface OipcpIPrereqChecker
{
}
