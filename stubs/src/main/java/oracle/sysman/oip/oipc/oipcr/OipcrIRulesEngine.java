// Stand-in for the host installer's interface of the same name.
package oracle.sysman.oip.oipc.oipcr;

/**
 * The engine that evaluates prerequisite rules; handed on to fixup methods.
 */
public interface OipcrIRulesEngine
{
}
