// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiix;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

public class OiixJarClassLoader
{
    /**
     * Loads a class from the .jar files in the folder that the system property
     * oracle.installer.prereqConfigLoc names.
     */
    public static Class getClass(String sClassName) throws ClassNotFoundException {
        String sConfigLoc = System.getProperty("oracle.installer.prereqConfigLoc");
        File[] aoFiles = (sConfigLoc != null) ? new File(sConfigLoc).listFiles() : null;
        ArrayList oUrls = new ArrayList();
        try {
            for (int i = 0; aoFiles != null && i < aoFiles.length; i++) {
                if (aoFiles[i].getName().endsWith(".jar")) {
                    oUrls.add(aoFiles[i].toURI().toURL());
                }
            }
        } catch (MalformedURLException e) {
            throw new ClassNotFoundException(sClassName, e);
        }
        URLClassLoader oLoader = new URLClassLoader(
            (URL[]) oUrls.toArray(new URL[0]), OiixJarClassLoader.class.getClassLoader());
        return oLoader.loadClass(sClassName);
    }
}
