// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiix;

import java.util.regex.Pattern;

public class OiixFunctionOps
{
    /**
     * The pieces of sValue between the separators; a null or empty value gives an empty array.
     */
    public static String[] explodeString(String sValue, String sSeparator) {
        if (sValue == null || sValue.length() == 0) {
            return new String[0];
        }
        return sValue.split(Pattern.quote(sSeparator));
    }
}
