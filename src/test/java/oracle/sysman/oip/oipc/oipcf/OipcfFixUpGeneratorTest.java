/*
 * Tests the fixup generator through its events only. Each test writes fixup map XML into a
 * temporary config folder and points the installer system properties at it. run then registers a
 * checker, sends event 0, which the tests expect to load the maps, and sends event 3 with one
 * check. Each test finally reads the result every fixup set recorded. System properties are
 * process-wide, so setUp sets or clears each of them before every test.
 */
package oracle.sysman.oip.oipc.oipcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import oracle.sysman.oip.oipc.oipcp.OipcpPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the generator as the host does: register a checker, send event 0, then event 3.
 */
public class OipcfFixUpGeneratorTest
{
    /**
     * The fixup methods that the test maps name.
     */
    public static class FixUps
    {
        /**
         * Set by record so a test can see which ref file the generator passed in; it is static and
         * never reset, so it keeps its value across tests.
         */
        static String s_sRefFile;

        /**
         * Has the four-argument shape the maps' methods are expected to have; it returns SUCCEEDED
         * with the same file list it got, which the copy test compares with the set's files.
         */
        public static OipcfFixUpResult record(OipcrIRulesEngine oRulesEngine, String sRefFile,
                                              OipcrIResult oRawResult, ArrayList oFiles) {
            s_sRefFile = sRefFile;
            return new OipcfFixUpResult(OipcfFixUpResult.SUCCEEDED, null, oFiles);
        }

        public static OipcfFixUpResult fail(OipcrIRulesEngine oRulesEngine, String sRefFile,
                                            OipcrIResult oRawResult, ArrayList oFiles) {
            // Throws instead of returning, so the test can check that a thrown exception ends up
            // in the set's result with its message kept.
            throw new IllegalStateException("no space left");
        }
    }

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder m_oTmp = new TemporaryFolder();
    private File m_oConfig;

    @Before
    public void setUp() throws IOException {
        m_oConfig = m_oTmp.newFolder("config");
        // The stub jar class loader reads this property to find .jar files, and the copy test
        // expects copied fixup files under <log>/fixup.
        System.setProperty("oracle.installer.prereqConfigLoc", m_oConfig.getPath());
        System.setProperty("oracle.installer.prereqLogLoc", m_oTmp.getRoot() + "/log");
        // Cleared so that the outfile folder set by one test does not leak into the others.
        System.clearProperty("oracle.installer.fixUpOutfileLoc");
        // Every test starts with map a.xml, holding rule set A, and a.sh, holding "echo".
        write(m_oConfig, "a.xml", map("A", FixUps.class.getName()));
        write(m_oConfig, "a.sh", "echo");
    }

    private static String map(String sSet, String sClass) {
        // Builds one rule set with three rules: R maps to record, Missing to a method FixUps
        // lacks, and Throws to fail.
        return "<FIXUPMAP><RULESET NAME=\"" + sSet + "\" CLASS=\"" + sClass + "\">"
            + "<RULE NAME=\"R\" METHOD=\"record\"/><RULE NAME=\"Missing\" METHOD=\"missing\"/>"
            + "<RULE NAME=\"Throws\" METHOD=\"fail\"/></RULESET></FIXUPMAP>";
    }

    private static void write(File oDir, String sName, String sText) throws IOException {
        // mkdirs is needed because the outfile folder in one test does not exist yet.
        oDir.mkdirs();
        Files.write(new File(oDir, sName).toPath(), sText.getBytes("UTF-8"));
    }

    private static String read(String sPath) throws IOException {
        return new String(Files.readAllBytes(new File(sPath).toPath()), "UTF-8");
    }

    private static OipcfFixUpSet set(String sSet, String sRule, String sFile) {
        // A null file gives strArr2ArrayList(null), an empty list, so that set has no files.
        return new OipcfFixUpSet(sSet, sRule,
            OipcfFixUpGenerator.strArr2ArrayList(sFile == null ? null : new String[] { sFile }));
    }

    /**
     * Sends event 0 with the map files sMaps (null: the property is not set), then event 3
     * for a check with the result nResult and the fixup sets.
     */
    private void run(String sMaps, int nResult, OipcfFixUpSet... aoSets) {
        Properties oProps = new Properties();
        // Leaving fixupmap unset makes the stub getFilesListForProperty return null, the case the
        // working-directory test covers.
        if (sMaps != null) {
            oProps.setProperty("fixupmap", sMaps);
        }
        OipcfFixUpGenerator oGenerator = OipcfFixUpGenerator.getFixUpGenerator();
        oGenerator.registerChecker(new OipcpPrereqChecker(
            new OipcuPrereqProps(m_oConfig.getPath(), oProps), new OipcrIRulesEngine() {}));
        oGenerator.onPrereqEvent(new OipcpPrereqEvent(0, null));
        // Arrays.asList wraps the caller's sets without copying them, so the results the generator
        // stores are visible to the test.
        oGenerator.onPrereqEvent(new OipcpPrereqEvent(3, new OipcpPrerequisiteCheck(
            "ref.xml", new OipcpPrerequisiteResult(nResult, null), Arrays.asList(aoSets))));
    }

    private static void assertFailed(OipcfFixUpSet oSet, String sMessagePart) {
        OipcfFixUpResult oResult = oSet.getFixUpResult();
        assertEquals(OipcfFixUpResult.FAILED, oResult.getStatus());
        String sMessage = oResult.getException().getMessage();
        // Passing the message as the assertion text shows the actual message when the check fails.
        assertTrue(sMessage, sMessage.contains(sMessagePart));
    }

    @Test
    public void mapFilesNamedInThePropertyAreAllRead() throws IOException {
        write(m_oConfig, "b.xml", map("B", FixUps.class.getName()));
        OipcfFixUpSet oA = set("A", "R", null), oB = set("B", "R", null);
        // The stub splits the value on ";", and the test expects each name to be found in the
        // config folder.
        run("a.xml;b.xml", 2, oA, oB);
        assertEquals(OipcfFixUpResult.SUCCEEDED, oA.getFixUpResult().getStatus());
        assertEquals(OipcfFixUpResult.SUCCEEDED, oB.getFixUpResult().getStatus());
    }

    @Test
    public void withoutThePropertyTheMapInTheWorkingDirectoryIsRead() throws IOException {
        File oCwd = m_oTmp.newFolder("cwd");
        write(oCwd, "fixupmap.xml", map("W", FixUps.class.getName()));
        String sUserDir = System.getProperty("user.dir");
        // Swapped only for this run and restored in finally so that later tests see the old
        // working directory.
        System.setProperty("user.dir", oCwd.getPath());
        OipcfFixUpSet oSet = set("W", "R", null);
        try {
            run(null, 2, oSet);
        } finally {
            System.setProperty("user.dir", sUserDir);
        }
        assertEquals(OipcfFixUpResult.SUCCEEDED, oSet.getFixUpResult().getStatus());
    }

    @Test
    public void aFileThatIsNoFixUpMapLosesItsRuleSetsOnly() throws IOException {
        // Replacing both tags gives root OTHER, which the reader rejects; a.xml is read before it,
        // so A must still work.
        write(m_oConfig, "bad.xml", map("B", FixUps.class.getName()).replace("FIXUPMAP", "OTHER"));
        OipcfFixUpSet oA = set("A", "R", null), oB = set("B", "R", null);
        run("a.xml;bad.xml", 2, oA, oB);
        assertEquals(OipcfFixUpResult.SUCCEEDED, oA.getFixUpResult().getStatus());
        assertFailed(oB, "Fixup rule set B not found");
        // result exception, its wrapped exception, the not-found exception, the map's error
        assertTrue(oB.getFixUpResult().getException().getCause().getCause().getCause()
            instanceof OixdInvalidDocumentException);
    }

    @Test
    public void aFailedCheckCopiesTheFilesAndRunsItsFixUp() throws IOException {
        OipcfFixUpSet oSet = set("A", "R", "a.sh");
        run("a.xml", 2, oSet);
        // The test expects the set's file list to be replaced by this copy's path and the copy to
        // match the source.
        String sCopy = new File(m_oTmp.getRoot(), "log/fixup/a.sh").getPath();
        assertEquals(Arrays.asList(sCopy), oSet.getFixUpFiles());
        assertEquals("echo", read(sCopy));
        assertEquals("ref.xml", FixUps.s_sRefFile);
        assertEquals(OipcfFixUpResult.SUCCEEDED, oSet.getFixUpResult().getStatus());
        assertEquals(oSet.getFixUpFiles(), oSet.getFixUpResult().getFiles());
    }

    @Test
    public void aFileAlreadyAtTheOutfileLocationIsKept() throws IOException {
        File oOut = new File(m_oTmp.getRoot(), "out");
        System.setProperty("oracle.installer.fixUpOutfileLoc", oOut.getPath());
        // A file already at the outfile location holds "changed"; the test expects it to stay
        // untouched and the fixup to succeed.
        write(oOut, "a.sh", "changed");
        OipcfFixUpSet oSet = set("A", "R", "a.sh");
        run("a.xml", 2, oSet);
        assertEquals("changed", read(new File(oOut, "a.sh").getPath()));
        assertEquals(OipcfFixUpResult.SUCCEEDED, oSet.getFixUpResult().getStatus());
    }

    @Test
    public void aFixUpClassOnlyInAJarOfTheConfigLocationIsLoaded() throws Exception {
        File oSrc = m_oTmp.newFolder("jarsrc");
        write(oSrc, "JarFixUps.java", "import java.util.ArrayList;"
            + "import oracle.sysman.oip.oipc.oipcf.OipcfFixUpResult;"
            + "import oracle.sysman.oip.oipc.oipcr.*;"
            + "public class JarFixUps { public static OipcfFixUpResult record(OipcrIRulesEngine oE,"
            + " String sR, OipcrIResult oR, ArrayList oF) { return new OipcfFixUpResult("
            + "OipcfFixUpResult.SUCCEEDED, null, oF); } }");
        // The folder holding the compiled main classes serves as the class path for compiling
        // JarFixUps; going through toURI keeps encoded characters such as spaces right.
        String sClasses = new File(OipcfFixUpResult.class.getProtectionDomain().getCodeSource()
            .getLocation().toURI()).getPath();
        // The system compiler returns 0 on success; it is only present when the tests run on a
        // JDK.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", sClasses,
            "-d", oSrc.getPath(), new File(oSrc, "JarFixUps.java").getPath()));
        JarOutputStream oJar =
            new JarOutputStream(new FileOutputStream(new File(m_oConfig, "fixups.jar")));
        // The entry sits at the jar's root because JarFixUps is in the default package.
        oJar.putNextEntry(new JarEntry("JarFixUps.class"));
        oJar.write(Files.readAllBytes(new File(oSrc, "JarFixUps.class").toPath()));
        oJar.close();
        // JarFixUps is not on the test class path, so the set can only succeed if the class is
        // loaded from the jar in the config folder.
        write(m_oConfig, "j.xml", map("J", "JarFixUps"));
        OipcfFixUpSet oSet = set("J", "R", null);
        run("j.xml", 2, oSet);
        assertEquals(OipcfFixUpResult.SUCCEEDED, oSet.getFixUpResult().getStatus());
    }

    @Test
    public void passedAndNotApplicableChecksRunNoFixUp() {
        // nResult takes 1 and then 3, passed and not applicable, and skips 2, failed.
        for (int nResult = 1; nResult <= 3; nResult += 2) {
            OipcfFixUpSet oSet = set("A", "R", "a.sh");
            run("a.xml", nResult, oSet);
            assertNull(oSet.getFixUpResult());
        }
    }

    @Test
    public void eachFailureIsRecordedAndTheNextSetStillRuns() throws IOException {
        // This class name does not exist, so rule set Gone cannot load its class.
        write(m_oConfig, "gone.xml", map("Gone", "no.such.FixUps"));
        // The sets fail at different stages in turn: unknown set, unknown rule, missing class,
        // missing method, throwing method and missing file; the last set is valid and must still
        // succeed.
        OipcfFixUpSet[] aoSets = {
            set("Unknown", "R", null), set("A", "Unknown", null), set("Gone", "R", null),
            set("A", "Missing", null), set("A", "Throws", null), set("A", "R", "nofile.sh"),
            set("A", "R", null) };
        run("a.xml;gone.xml", 2, aoSets);
        assertFailed(aoSets[0], "Fixup rule set Unknown not found");
        assertFailed(aoSets[1], "Fixup rule Unknown not found in rule set A");
        assertFailed(aoSets[2], "OUI-65031: Could not load class no.such.FixUps");
        assertFailed(aoSets[3], "OUI-65032: No fixup method missing");
        assertFailed(aoSets[4], "OUI-65038");
        assertFailed(aoSets[4], "no space left");
        assertFailed(aoSets[5], "OUI-65043: Could not copy fixup file");
        assertEquals(OipcfFixUpResult.SUCCEEDED, aoSets[6].getFixUpResult().getStatus());
    }

    @Test
    public void strArr2ArrayListCopiesTheArray() {
        assertEquals(Arrays.asList("a", "b"),
            OipcfFixUpGenerator.strArr2ArrayList(new String[] { "a", "b" }));
        // A null array gives an empty list, not null.
        assertTrue(OipcfFixUpGenerator.strArr2ArrayList(null).isEmpty());
    }
}
