// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class OiixResourceBundle
{
    /**
     * The bundle's text for the key, with {0}, {1}, ... filled from the arguments.
     */
    public static String getString(String sBundle, String sKey, String[] asArgs) {
        String sText = ResourceBundle.getBundle(sBundle).getString(sKey);
        return MessageFormat.format(sText, (Object[]) asArgs);
    }
}
