/*
 * Runs corrective fixup methods for failed prerequisite checks, acting as a listener registered
 * with a prerequisite checker. An event with ID 0 rebuilds the fixup map from the configured fixup
 * map files. An event with ID 3 takes the finished check and handles each of its fixup sets in
 * turn: it stages any files the set needs into an output directory, looks up the rule set and rule
 * in the map, loads the rule set's class and calls the named static method by reflection.
 * registerChecker must be called before any event arrives, since both paths cast the stored
 * checker to OipcpPrereqChecker to reach its properties and rules engine. A fixup run also relies
 * on a map built by an earlier ID 0 event. Each fixup set ends with its own result, a FAILED one
 * if anything went wrong, so one broken fixup does not stop the rest.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.xml.sax.SAXException;

/**
 * An Observer( watches for the checkStarted and checkFinished events from PrereqCheck)
 *  which when a check is started,prepares a fixupmap. If the event is a checkFinished
 *  event, the FixupGenerator will figure out if the check failed and run fixups if any 
 *  available. If there exists one or more fixups for the failed check, these fixups 
 *  will be executed.
 *  
 */
public class OipcfFixUpGenerator implements OipcpIPrereqListener
{
    /**
     * Source of the prerequisite properties and the rules engine. It is set by registerChecker and
     * cast to OipcpPrereqChecker wherever it is used, so it must be of that concrete type.
     */
    private OipcpIPrereqChecker m_oChecker;
    /**
     * Holds the rule sets, looked up by name, and is replaced on every ID 0 event. It is null
     * until the first such event; until then every fixup lookup fails inside the per-set try block
     * and that set gets a FAILED result.
     */
    private OipcfFixUpMap m_oFixUpMap;
    // The error that stopped the last build of the fixup map, if any
    private Exception m_oFixUpMapError;
    /**
     * Parameter types a fixup method must declare, in this order: rules engine, String reference
     * file, raw result and ArrayList of files. They line up with the argument array built just
     * before invocation.
     */
    private Class[] m_oExecuteFixUpRuleParams;

    /**
     * Used only when the prerequisite properties list no fixup map files; it is resolved against
     * the user.dir system property.
     */
    private static final String S_DEFAULT_FIXUP_MAP_FILE_NAME = "fixupmap.xml";
    
    /**
     * Property name under which the prerequisite properties list the fixup map files.
     */
    private static final String FIXUPMAP = "fixupmap";
    /**
     * Class names resolved by Class.forName in the constructor to build m_oExecuteFixUpRuleParams.
     */
    private static final String RULES_ENGINE_TYPE = "oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine";
    private static final String STRING_TYPE = "java.lang.String";
    private static final String RESULT_TYPE = "oracle.sysman.oip.oipc.oipcr.OipcrIResult";
    private static final String ARRAYLIST_TYPE = "java.util.ArrayList";

    /**
     * Delimiter for getFilesList; for example "a.xml;b.xml" is exploded on it before being turned
     * into a list.
     */
    private static final String S_SEPARATOR = ";";
    
    /**
     * Subdirectory appended to the prerequisite log location when no explicit fixup output
     * location is given.
     */
    private static final String FIXUP_OUTFILE_LOC="fixup";
    
    /**
     * Lazily created shared instance handed out by getFixUpGenerator.
     */
    private static OipcfFixUpGenerator s_prereqFixUpGen;
    
    // Creates the single FixUp Generator instance
    private static void initialize() {
        s_prereqFixUpGen = new OipcfFixUpGenerator();
    }
    
    // there should be only one  FixUp Generator
    public static OipcfFixUpGenerator getFixUpGenerator() {
        
        // The instance is created on the first call; every later call returns that same object, so
        // the registered checker and the built map are shared by all callers.
        if ( s_prereqFixUpGen == null) {
            initialize();
        }
        return s_prereqFixUpGen;
    }
    
    /**
     * Private, so instances come only through getFixUpGenerator.
     */
    private OipcfFixUpGenerator() {
        // these class instances are used in execute fixup method as parameters

        try {
            // Each of the four types is resolved before the assignment happens, so if any lookup
            // fails the stack trace is printed and the field stays null rather than holding a
            // partial array.
            m_oExecuteFixUpRuleParams = new Class[] {
                Class.forName(RULES_ENGINE_TYPE), Class.forName(STRING_TYPE),
                Class.forName(RESULT_TYPE), Class.forName(ARRAYLIST_TYPE) };
        } catch (ClassNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }
  
    /** 
     * FixUpGenerator should have access to a PrereqChecker. 
     */
    public void registerChecker(OipcpIPrereqChecker oChecker) {
        // Replaces any earlier checker; later map builds and fixup runs use the new one.
        m_oChecker = oChecker;
    }
    
    // listen on a CheckStarted and CheckFinished events
    public void onPrereqEvent(OipcpPrereqEvent oEvent) {
        // Filled only for ID 3, where the event info carries the finished check.
        OipcpPrerequisiteCheck oCheck = null;
        
        // Only IDs 0 and 3 are acted on; every other event ID falls to the default branch and is
        // ignored.
        switch(oEvent.getID()) {
            case 0:
                // Rebuilds m_oFixUpMap and m_oFixUpMapError from the checker's current properties.
                createFixUpMap();
                break;
                
            case 3:
                // cast to correct type
                oCheck = (OipcpPrerequisiteCheck) oEvent.getEventInfo();
                executeFixUpRules(oCheck);
                break;
                
            default:
                break;
        }
    }
    
    
    
    /**
     * Splits a separated string with OiixFunctionOps.explodeString on S_SEPARATOR and wraps the
     * pieces in an ArrayList through strArr2ArrayList.
     */
    private ArrayList getFilesList(String sList) {
        String[] asList = OiixFunctionOps.explodeString(sList, S_SEPARATOR);
        return strArr2ArrayList(asList);
    }
    
    public static ArrayList strArr2ArrayList(String strarr[]) {  
        // A null array counts as length 0 and yields an empty list. For {"a", "b"} the loop adds
        // both in order, giving [a, b].
        int arrLen = (strarr != null) ? strarr.length : 0;  
      
        // Capacity is set to the element count, so the loop never has to grow the list.
        ArrayList retArrayList = new ArrayList(arrLen);  
      
        for (int i = 0; i < arrLen; i++) retArrayList.add(strarr[i]);  
      
        return retArrayList;  
    }
    
    /** 
     * Creates a FixUp map upon request from PrereqCheck
     */
    private void createFixUpMap() {
        
        // Throws if no checker has been registered, because the cast and the call both need
        // m_oChecker.
        OipcuPrereqProps oPrereqProps = ((OipcpPrereqChecker)m_oChecker).getPrereqProps();
       
        // A null iterator means no fixup map files are configured. Otherwise each file name is
        // joined to the config location, so a name like fixup1.xml becomes that file under
        // getConfigLoc().
        Iterator oIter = oPrereqProps.getFilesListForProperty(FIXUPMAP);
        
        String sConfigLoc = oPrereqProps.getConfigLoc();
        
        ArrayList oFixUpMapList = new ArrayList();
        
        if ( oIter != null ) {
            
            while ( oIter.hasNext() ) {
                // Elements are cast to String, so the property must list only string file names.
                String sFileName = (String) oIter.next();
                oFixUpMapList.add(
                    OiixPathOps.concatPath(sConfigLoc, sFileName)
                );
            }
        }
        else {
            // No fixup map files configured,
            // fall back to the default file in the working directory
            String sCurrentWorkingDir = System.getProperty("user.dir");
            oFixUpMapList.add(
                OiixPathOps.concatPath(
                    sCurrentWorkingDir, S_DEFAULT_FIXUP_MAP_FILE_NAME
                )
            );
        }
            
        // One reader is created for the whole list, so every listed map file feeds a single map.
        OipcfFixUpMapReader oReader =
            OipcfFixUpMapReader.getReader(oFixUpMapList);
        
        // Build the FixUp map
        m_oFixUpMapError = null;
        // The error field is cleared just before building, so an error from an earlier build is
        // never attached to lookups against a newly built map.
        try { 
            // Parse errors are printed and kept, so that a fixup whose rule set or rule is then
            // missing carries the error as its cause. The map is still taken from the reader.
            oReader.build(); 
        }catch(IOException ioe) {
            ioe.printStackTrace();
            m_oFixUpMapError = ioe;
        }catch(SAXException se) {
            se.printStackTrace();
            m_oFixUpMapError = se;
        }catch(ParserConfigurationException pce) {
            pce.printStackTrace();
            m_oFixUpMapError = pce;
        }catch(OixdInvalidDocumentException ide) {
            ide.printStackTrace();
            m_oFixUpMapError = ide;
        }
        
        // store the FixupMap information in m_oFixUpMap. 
        m_oFixUpMap = oReader.getFixUpMap();

    }
    
    /** 
     * For each FixUp entry in the list of FixUpEntries,
     * look up in the FixUpMap for a possible Rule, and execute that rule if 
     * its prerequisite is established. 
     */
    private void executeFixUpRules(OipcpPrerequisiteCheck oCheck) {
        
        // Fetched once per finished check and passed unchanged to every fixup method of that
        // check.
        OipcrIRulesEngine oRulesEngine = ((OipcpPrereqChecker)m_oChecker).getRuleEngine();
         
        // Stays null when the check has no result, but in that case nothing below runs.
        OipcrIResult oRawResult = null;

        //get the result for this check
        OipcpPrerequisiteResult oPrereqResult = oCheck.getResult();
        
        // A check with no result gets no fixups at all, and its fixup sets are not given a result
        // here.
        if ( oPrereqResult != null ) {
            // The raw result from which the rule failed
            oRawResult = oPrereqResult.getRawResult(); 

            // if the check passed or is not applicable, no need fixups
            int nResult = oPrereqResult.getResult();
            // Result codes 1 and 3 end the method here; every other code, including unknown ones,
            // goes on to the fixups.
            if ( nResult == 1 ||
                nResult == 3) {
                    return;
                }
        
            // Reference file of the check, passed as the second argument to each fixup method.
            String sRefFile = oCheck.getRefFile();
            
            // if no fixups, we dont do anything
            List oFixUpList = oCheck.getFixUpList();
            
            // With no fixup sets there is nothing to record, so no result is set anywhere.
            if ( oFixUpList == null || oFixUpList.isEmpty() ) {
                return;
            }

            // Walk thru the FixUp list and execute each fixup
            for (int i=0; i<oFixUpList.size(); i++) {

                // These locals are declared per iteration but outside the try, so the catch block
                // can still use the fixup set and the files list reached before a failure.
                OipcfFixUpSet oFixUpSet = null;

                OipcfFixUpRuleSet oRuleSet = null;

                OipcfFixUpRule oRule = null;

                String sClassName = null;

                Class oFixUpClass = null;

                String sMethodName = null;

                Method oMethod = null;

                OipcfFixUpResult oFixUpResult = null;
                
                ArrayList filesList = null;

                // Every failure below, including each OipcfExecuteFixUpRuleException thrown for a
                // known case, ends in the catch Throwable at the bottom. That block records a
                // FAILED result and lets the loop move on to the next fixup set.
                try {
                    // Get the FixUp set
                    oFixUpSet = (OipcfFixUpSet) oFixUpList.get(i);
                    
                    // check whether any files need to be fixer
                    filesList = (ArrayList)oFixUpSet.getFixUpFiles();
               
                    // Files are staged only when the set names some; with a null or empty list the
                    // fixup method receives that list as it is.
                    if (filesList != null && !filesList.isEmpty()) {
                        // get the fixup outfile location through a system property
                        String sOutfileLoc = System.getProperty("oracle.installer.fixUpOutfileLoc");
                        
                        // The output location comes from the oracle.installer.fixUpOutfileLoc
                        // property if it is set, otherwise from a fixup subdirectory of
                        // oracle.installer.prereqLogLoc. For example, a log location L gives L
                        // joined with fixup by OiixPathOps.concatPath.
                        if (sOutfileLoc == null) {
                            // assign one through the log location
                            sOutfileLoc = System.getProperty("oracle.installer.prereqLogLoc");
                            sOutfileLoc = OiixPathOps.concatPath(sOutfileLoc, FIXUP_OUTFILE_LOC);
                        }
                        
                        for (int j=0; j < filesList.size(); j++) {
                            
                            // Entries are cast to String, so the fixup set's file list must hold
                            // only relative file names.
                            String sFile = (String) filesList.get(j);
                            
                            // The list entry is then overwritten with this full path, so the fixup
                            // method sees the staged locations; for example, entry fix.sh with
                            // output location O becomes O joined with fix.sh.
                            String sFullPath = OiixPathOps.concatPath(sOutfileLoc, sFile);
                            
                            // give the updated file name 
                            filesList.set(j, sFullPath);
                            
                            File oFile = new File(sFullPath);
                            
                            // A file already present in the output location is left as it is; only
                            // missing files are copied from the oracle.installer.prereqConfigLoc
                            // directory, using the same relative name.
                            if ( !oFile.exists() ) {
                                // get the config dir
                                String src = 
                                    System.getProperty("oracle.installer.prereqConfigLoc");
                                src = OiixPathOps.concatPath(src, sFile);
                                try {
                                    OiixFileOps.copyFile(src, sFullPath, false, true);
                                } catch (IOException e) {
                                    System.out.println("IOException caughjt while copying files");
                                    String[] args = { src, sFullPath };
                                    // Message OUI-65043 gets the source and target paths. The
                                    // cancellation branch below builds the same message, so both
                                    // copy failures read alike.
                                    throw new OipcfExecuteFixUpRuleException(
                                        "OUI-65043", OiixResourceBundle
                                            .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65043", args), e);
                                }
                                catch (OiifbCancelException e) {
                                    String[] args = { src, sFullPath };
                                    throw new OipcfExecuteFixUpRuleException(
                                            "OUI-65043", OiixResourceBundle
                                                .getString(
                                                    "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                    "OUI-65043", args), e);
                                }
                            }
                        }
                    }
                                    

                    // Look up FixUp Rule Set from the Fix Up map
                    try {
                        // The rule set is looked up by the set name held in the fixup set. A miss
                        // is rethrown with the last map build error, if any, as its cause, so a
                        // lookup that failed because a map file did not parse carries that parse
                        // error.
                        oRuleSet =
                            m_oFixUpMap.getFixUpRuleSet(
                                    oFixUpSet.getFixUpSet());
                    } catch (OipcfFixUpRuleSetNotFoundException e1) {
                        if (m_oFixUpMapError != null) e1.initCause(m_oFixUpMapError);
                        throw new OipcfExecuteFixUpRuleException(e1);
                    }
                    // Look up Fix Up Rule from Rule set
                    try {
                        // The rule is looked up only within the rule set just found, and a miss is
                        // wrapped the same way as a missing set.
                        oRule =
                            oRuleSet.getFixUpRule(
                                    oFixUpSet.getFixUpRule());
                    } catch (OipcfFixUpRuleNotFoundException e2) {
                        if (m_oFixUpMapError != null) e2.initCause(m_oFixUpMapError);
                        throw new OipcfExecuteFixUpRuleException(e2);
                    }
                    
                    // Get the class from which the method must be looked up               
                    try {
                        // Class.forName is tried first, and OiixJarClassLoader only if it fails.
                        // If both fail, OUI-65031 reports the first failure's message and uses
                        // that failure as the cause.
                        sClassName = oRuleSet.getClassName();
                        oFixUpClass = Class.forName(sClassName);
                    } catch (ClassNotFoundException e) {
                        try {
                            oFixUpClass = OiixJarClassLoader.getClass(sClassName); // Attempt to load from the jarfile
                        } catch (ClassNotFoundException e2) {
                            String[] args =
                                { sClassName, oRuleSet.getName(), e.getMessage() };
                            throw new OipcfExecuteFixUpRuleException(
                                    "OUI-65031", OiixResourceBundle
                                            .getString(
                                                    "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                    "OUI-65031", args), e);
                        }
                    }
                    // Lookup Method by name
                    try {
                        sMethodName = oRule.getMethodName();
                        // getDeclaredMethod finds only methods declared in the class itself, not
                        // inherited ones, and only with exactly the four parameter types in
                        // m_oExecuteFixUpRuleParams.
                        oMethod =
                            oFixUpClass.getDeclaredMethod(
                                    sMethodName,
                                    m_oExecuteFixUpRuleParams );
                    } catch (NoSuchMethodException e) {
                        // Dump the declared methods of the class for debugging
                        StringBuffer sb = new StringBuffer("");
                        // On a miss, each declared method's name, public and static flags,
                        // parameter types, exception types and return type are written to
                        // System.err, so the mismatch with the expected signature can be seen;
                        // then OUI-65032 is thrown.
                        Method[] oMethods = oFixUpClass.getDeclaredMethods();
                        sb.append("Methods listed in the class:"
                                + sClassName + "\n");
                        for (int j = 0; j < oMethods.length; j++) {
                            sb.append("-------------------------------\n");
                            sb.append("Method:" + j + "\n");
                            sb.append("Name:" + oMethods[j].getName()
                                    + "\n");
                            int mod = oMethods[j].getModifiers();
                            sb.append("IsPublic:"
                                    + Modifier.isPublic(mod) + "\n");
                            sb.append("IsStatic:"
                                    + Modifier.isStatic(mod) + "\n");
                            sb.append("Parameters:\n");
                            Class[] oArgsClass = oMethods[j]
                                    .getParameterTypes();
                            for (int k = 0; k < oArgsClass.length; k++) {
                                sb.append(oArgsClass[k].getName()
                                        + "\n");
                            }
                            Class[] oExcpnTypes = oMethods[j]
                                    .getExceptionTypes();
                            sb.append("Exceptions:\n");
                            for (int k = 0; k < oExcpnTypes.length; k++) {
                                sb.append(oExcpnTypes[k].getName()
                                        + "\n");
                            }
                            sb.append("Return type:"
                                    + oMethods[j].getReturnType()
                                            .getName() + "\n");
                            sb.append("-------------------------------\n");
                        }
                        System.err.println(sb.toString());
                        String[] args =
                            {
                                sMethodName,
                                oRule.getName(),
                                sClassName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65032", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65032", args), e);
                    } catch (NullPointerException e) {
                        // A null method name from the rule makes getDeclaredMethod throw
                        // NullPointerException, which is reported as OUI-65033.
                        String[] args =
                            {
                                sMethodName,
                                oRule.getName(),
                                sClassName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65033", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65033", args), e);
                    } catch (SecurityException e) {
                        // Reflective access refused by a security manager is reported as
                        // OUI-65034.
                        String[] args =
                            {
                                sMethodName,
                                oRule.getName(),
                                sClassName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65034", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65034", args), e);
                    }
                    
                    // Invoke the static fixup method with the rules engine, reference file, raw result and files
                    Object[] arguments =
                        { oRulesEngine, sRefFile, oRawResult, filesList };

                    try {
                        // The null receiver means the method must be static; an instance method
                        // makes invoke throw NullPointerException, reported as OUI-65040. A return
                        // value of another type fails the cast with OUI-65035. A void method
                        // returns null, and null is then stored as the result.
                        oFixUpResult = (OipcfFixUpResult) oMethod.invoke(null,
                                        arguments);
                    } catch (ClassCastException e) {
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65035", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65035", args), e);
                    } catch (IllegalAccessException e) {
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65036", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65036", args), e);
                    } catch (IllegalArgumentException e) {
                        // A mismatch between the arguments and the method's parameters at call
                        // time is reported as OUI-65037.
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65037", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65037", args), e);
                    } catch (InvocationTargetException e) {
                        // The message uses the fixup method's own exception, taken from
                        // getTargetException, instead of the wrapper's message.
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getTargetException().getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65038", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65038", args), e);
                    } catch (NullPointerException e) {
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65040", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65040", args), e);
                    } catch (ExceptionInInitializerError e) {
                        // A failure in the fixup class's static initialization during invoke is
                        // reported as OUI-65041.
                        String[] args =
                            {
                                oRuleSet.getName(),
                                oRule.getName(),
                                sClassName,
                                sMethodName,
                                e.getMessage() };
                        throw new OipcfExecuteFixUpRuleException(
                                "OUI-65041", OiixResourceBundle
                                        .getString(
                                                "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes",
                                                "OUI-65041", args), e);
                    }
                    // Each fixup set keeps its fixup result so that a logger
                    // can access the results of multiple fixups.
                    oFixUpSet.setFixUpResult(oFixUpResult); 
                }catch(Throwable e) {
                    /* If the fixup fails due to some error,
                     * lets set a failed FixUp Result into the FixUpSet.
                     */
                     
                    e.printStackTrace();
                    
                    // The failed result wraps the original error and carries the files list as far
                    // as it was rewritten. That list may still hold some relative names, or be
                    // null if the failure came before the list was read.
                    oFixUpResult =
                        new OipcfFixUpResult(
                            OipcfFixUpResult.FAILED,
                            new OipcfExecuteFixUpRuleException( e ),
                            filesList
                            );
                
                    // Recording the failed result here, instead of rethrowing, keeps the loop
                    // going, so later fixup sets still run.
                    oFixUpSet.setFixUpResult(oFixUpResult);
                
                }
            }// end of for loop
        }
    }

}
