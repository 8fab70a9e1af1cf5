// Stand-in for the host installer's interface of the same name.
package oracle.sysman.oip.oipc.oipcr;

/**
 * The raw result of a rule; handed on to fixup methods.
 */
public interface OipcrIResult
{
}
