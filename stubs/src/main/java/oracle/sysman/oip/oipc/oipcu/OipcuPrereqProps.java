// Stand-in for the host installer's class of the same name.
package oracle.sysman.oip.oipc.oipcu;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;

import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * The prereq properties of a check run and the folder that its config files are in.
 */
public class OipcuPrereqProps
{
    private String m_sConfigLoc;
    private Properties m_oProps;

    public OipcuPrereqProps(String sConfigLoc, Properties oProps) {
        m_sConfigLoc = sConfigLoc;
        m_oProps = oProps;
    }

    public String getConfigLoc() {
        return m_sConfigLoc;
    }

    /**
     * The ";"-separated file names of a property, or null where it is not set.
     */
    public Iterator getFilesListForProperty(String sName) {
        String sValue = m_oProps.getProperty(sName);
        if (sValue == null) {
            return null;
        }
        return Arrays.asList(OiixFunctionOps.explodeString(sValue, ";")).iterator();
    }
}
