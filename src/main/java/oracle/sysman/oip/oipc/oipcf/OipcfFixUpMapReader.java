/*
 * Turns a list of fixup map file paths into one OipcfFixUpMap. getReader stores the list, and
 * build parses the files in list order with one DOM builder. For each RULESET element, build adds
 * a rule set filled with that element's RULE elements. getFixUpMap then hands out the map that
 * build filled. A rule set whose name comes again, in the same file or a later one, replaces the
 * earlier one.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads fixup map files into one OipcfFixUpMap. A file looks like:
 * <pre>
 * &lt;FIXUPMAP&gt;
 *   &lt;RULESET NAME="Kernel" CLASS="com.example.KernelFixUps"&gt;
 *     &lt;RULE NAME="ShmMax" METHOD="fixShmMax"/&gt;
 *   &lt;/RULESET&gt;
 * &lt;/FIXUPMAP&gt;
 * </pre>
 */
public class OipcfFixUpMapReader
{
    /**
     * Holds the paths as Strings, cast one by one in build; the list is kept by reference, so
     * entries added to it before build are read too.
     */
    private ArrayList m_oFiles;
    private OipcfFixUpMap m_oFixUpMap = new OipcfFixUpMap();

    private OipcfFixUpMapReader(ArrayList oFiles) {
        m_oFiles = oFiles;
    }

    public static OipcfFixUpMapReader getReader(ArrayList oFiles) {
        return new OipcfFixUpMapReader(oFiles);
    }

    /**
     * Parses the files in turn. On an error the map keeps the rule sets read before it.
     */
    public void build()
        throws IOException, SAXException, ParserConfigurationException,
               OixdInvalidDocumentException {
        DocumentBuilder oBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        for (int i = 0; i < m_oFiles.size(); i++) {
            String sFile = (String) m_oFiles.get(i);
            Element oRoot = oBuilder.parse(new File(sFile)).getDocumentElement();
            if (!"FIXUPMAP".equals(oRoot.getTagName())) {
                throw new OixdInvalidDocumentException(
                    sFile + ": root element " + oRoot.getTagName() + " is not FIXUPMAP");
            }
            // getElementsByTagName finds RULESET elements at any depth, in document order, not
            // only the children of the root.
            NodeList oRuleSets = oRoot.getElementsByTagName("RULESET");
            for (int j = 0; j < oRuleSets.getLength(); j++) {
                Element oSetElem = (Element) oRuleSets.item(j);
                // The set goes into the map only after all its rules were read, so a RULE without
                // NAME or METHOD keeps its whole set out of the map.
                OipcfFixUpRuleSet oRuleSet = new OipcfFixUpRuleSet(
                    getAttribute(oSetElem, "NAME", sFile), getAttribute(oSetElem, "CLASS", sFile));
                NodeList oRules = oSetElem.getElementsByTagName("RULE");
                for (int k = 0; k < oRules.getLength(); k++) {
                    Element oRuleElem = (Element) oRules.item(k);
                    oRuleSet.addFixUpRule(new OipcfFixUpRule(
                        getAttribute(oRuleElem, "NAME", sFile),
                        getAttribute(oRuleElem, "METHOD", sFile)));
                }
                m_oFixUpMap.addFixUpRuleSet(oRuleSet);
            }
        }
    }

    private static String getAttribute(Element oElem, String sName, String sFile)
        throws OixdInvalidDocumentException {
        String sValue = oElem.getAttribute(sName);
        if (sValue.length() == 0) {
            throw new OixdInvalidDocumentException(
                sFile + ": " + oElem.getTagName() + " without " + sName);
        }
        return sValue;
    }

    /**
     * Returns the reader's own map, not a copy; before build it is empty.
     */
    public OipcfFixUpMap getFixUpMap() {
        return m_oFixUpMap;
    }
}
