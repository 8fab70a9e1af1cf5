// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiix;

import java.io.File;

public class OiixPathOps
{
    /**
     * Joins a folder and a name with the platform's separator; a null folder gives the name.
     */
    public static String concatPath(String sDir, String sName) {
        return new File(sDir, sName).getPath();
    }
}
