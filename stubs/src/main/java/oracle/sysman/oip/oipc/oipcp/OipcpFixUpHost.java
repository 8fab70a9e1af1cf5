// Stand-in for the host installer: it creates the fixup generator, registers a checker with it,
// sends it the events of one failed check and prints what each fixup set recorded.
package oracle.sysman.oip.oipc.oipcp;

import java.util.ArrayList;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpResult;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpSet;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

public class OipcpFixUpHost
{
    public static void main(String[] asArgs) {
        if (asArgs.length < 2) {
            System.out.println("usage: java [-Dfixupmap=a.xml;b.xml] " + OipcpFixUpHost.class.getName()
                + " <ref file> <set>:<rule>[:<file1>;<file2>] ...");
            return;
        }
        OipcuPrereqProps oProps = new OipcuPrereqProps(
            System.getProperty("oracle.installer.prereqConfigLoc"), System.getProperties());
        OipcfFixUpGenerator oGenerator = OipcfFixUpGenerator.getFixUpGenerator();
        oGenerator.registerChecker(new OipcpPrereqChecker(oProps, new OipcrIRulesEngine() {}));
        oGenerator.onPrereqEvent(new OipcpPrereqEvent(0, null));

        ArrayList oFixUpList = new ArrayList();
        for (int i = 1; i < asArgs.length; i++) {
            String[] asParts = asArgs[i].split(":", 3);
            oFixUpList.add(new OipcfFixUpSet(asParts[0], asParts.length > 1 ? asParts[1] : "",
                OipcfFixUpGenerator.strArr2ArrayList(OiixFunctionOps.explodeString(
                    asParts.length > 2 ? asParts[2] : null, ";"))));
        }
        oGenerator.onPrereqEvent(new OipcpPrereqEvent(3, new OipcpPrerequisiteCheck(
            asArgs[0], new OipcpPrerequisiteResult(2, null), oFixUpList)));

        for (int i = 0; i < oFixUpList.size(); i++) {
            OipcfFixUpSet oSet = (OipcfFixUpSet) oFixUpList.get(i);
            OipcfFixUpResult oResult = oSet.getFixUpResult();
            System.out.println(oSet.getFixUpSet() + " " + oSet.getFixUpRule() + " "
                + (oResult.getStatus() == OipcfFixUpResult.SUCCEEDED ? "SUCCEEDED" : "FAILED")
                + " " + oResult.getFiles()
                + (oResult.getException() != null ? " " + oResult.getException().getMessage() : ""));
        }
    }
}
