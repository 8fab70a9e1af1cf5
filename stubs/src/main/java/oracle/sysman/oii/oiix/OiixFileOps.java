// Stand-in for the host installer's class of the same name.
package oracle.sysman.oii.oiix;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;

public class OiixFileOps
{
    /**
     * Copies sSrc to sDest byte for byte. An existing destination is replaced only with
     * bOverwrite; bMakeDirs creates the missing parent folders of the destination.
     */
    public static void copyFile(String sSrc, String sDest, boolean bOverwrite, boolean bMakeDirs)
        throws IOException, OiifbCancelException {
        Path oDest = Paths.get(sDest).toAbsolutePath();
        if (bMakeDirs) {
            Files.createDirectories(oDest.getParent());
        }
        CopyOption[] aoOptions = bOverwrite
            ? new CopyOption[] { StandardCopyOption.REPLACE_EXISTING } : new CopyOption[0];
        Files.copy(Paths.get(sSrc), oDest, aoOptions);
    }
}
